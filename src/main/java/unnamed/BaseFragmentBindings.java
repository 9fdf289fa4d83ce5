package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import brisarix.android.rss.reader.R;

/**
 * Base of the fragment_recycler_content binding as screens that include it see it: the list
 * ({@code rv}) and the two variables they set, the item count and whether selection shows.
 */
public abstract class BaseFragmentBindings extends ViewDataBinding {
    public final RecyclerView recyclerView;
    /** The included empty view; the subclass sets it from its slot tables. */
    public EmptyViewBinding emptyState;
    public int itemCount;
    public boolean showSelection;

    protected BaseFragmentBindings(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
        this.recyclerView = root.findViewById(R.id.rv);
    }

    /** Stores the count; the empty view shows while it is 0. */
    public void setItemCount(int count) {
        this.itemCount = count;
        if (emptyState != null) {
            emptyState.getRoot().setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
        requestRebind();
    }

    public void setShowSelection(boolean showSelection) {
        this.showSelection = showSelection;
        requestRebind();
    }
}
