package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import brisarix.android.rss.reader.R;

/**
 * Views of a BaseListFragment (layout fragment_recycler): the list, its empty state and its
 * progress indicator. The list screens read them under two names each (the included list as
 * `content`, or its views directly).
 */
public final class ListScreenBinding {
    public final FragmentRecyclerBinding layout;
    public final RecyclerProgressBinding content;
    public final RecyclerView recyclerView;
    public final EmptyViewBinding emptyStateView;
    /** The grid variant's container; this layout has none, so the lists use a vertical layout. */
    public final View gridContainer;

    public ListScreenBinding(FragmentRecyclerBinding layout) {
        this.layout = layout;
        this.content = layout.listContainer;
        this.recyclerView = content.recyclerView;
        this.emptyStateView = content.emptyView;
        this.gridContainer = null;
    }

    public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ListScreenBinding((FragmentRecyclerBinding) BindingInflater.inflate(R.layout.fragment_recycler, inflater, parent));
    }

    public View getRoot() {
        return layout.getRoot();
    }

    /** Item count of the list; the empty state shows while it is 0. */
    public void setCount(int count) {
        content.setItemCount(count);
    }

    public void setLoading(boolean loading) {
        layout.setShowLoading(loading);
    }
}
