/*
 * Wraps the fragment_recycler layout around an included list binding, and passes loading
 * visibility and pending rebinds through to that binding.
 */
package unnamed;

import android.view.View;
import brisarix.android.rss.reader.R;

/**
 * Binding of the fragment_recycler layout: its views by id.
 */
public class FragmentRecyclerBinding extends ViewDataBinding {
    public final RecyclerProgressBinding listContainer;

    public FragmentRecyclerBinding(View root) {
        super(0, root, null);
        // The included layout is bound as a RecyclerProgressBinding. Later methods check
        // listContainer for null before they use it.
        this.listContainer = (RecyclerProgressBinding) DataBindingUtil.bind(root.findViewById(R.id.list_container), R.layout.fragment_recycler_content);
        root.setTag(null);
        setRootTag(root);
    }

    /** Shows the included list's progress indicator while loading. */
    public void setShowLoading(boolean showLoading) {
        if (listContainer != null && listContainer.progress != null) {
            // GONE is used rather than INVISIBLE, so the hidden indicator takes no space in the
            // layout.
            listContainer.progress.setVisibility(showLoading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void executeBindings() {
        // This binding has no variables of its own, so executing it only flushes the included
        // list's pending bindings.
        if (listContainer != null) {
            listContainer.executePendingBindings();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
