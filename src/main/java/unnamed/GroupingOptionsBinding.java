/*
 * Holds the grouping options screen's RecyclerView, found by id once. With no variables to bind,
 * the hooks are empty and no rebind is ever pending.
 */
package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import brisarix.android.rss.reader.R;

/**
 * Binding of the fragment_list_grouping_options layout: its views by id.
 */
public class GroupingOptionsBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public GroupingOptionsBinding(View root) {
        super(0, root, null);
        // findViewById returns null if recycler_view is not in the inflated tree, and this field
        // would then be null.
        this.recyclerView = root.findViewById(R.id.recycler_view);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
