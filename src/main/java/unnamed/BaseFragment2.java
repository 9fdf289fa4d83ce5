package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the list screens: each exposes its RecyclerView, and menu-sheet results reach it through
 * onActionEvent, which subclasses override and pass on to BaseFragment's shared article actions.
 */
public abstract class BaseFragment2 extends BaseFragment {

    public abstract RecyclerView getRecyclerView();

    @Override
    public void handleActionClick(DialogResult result) {
        onActionEvent(result);
    }

    public void onActionEvent(DialogResult result) {
        super.handleActionClick(result);
    }
}
