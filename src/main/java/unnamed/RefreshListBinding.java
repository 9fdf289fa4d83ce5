package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import brisarix.android.rss.reader.R;

/**
 * Views of a ListFragmentBase: a pull-to-refresh layout around the fragment_recycler_content list
 * (the list, its empty state and its progress indicator). The list screens read the included list
 * as {@link #listContent} or {@link #recyclerHolder}.
 */
public final class RefreshListBinding {
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerProgressBinding content;
    public final ListContent listContent;
    public final ListContent recyclerHolder;

    /** The included list's views. */
    public static final class ListContent {
        public final RecyclerView recyclerView;
        /** The list view itself, for posting work after the adapter has its items. */
        public final RecyclerView view;
        public final EmptyViewBinding emptyView;
        /** The grid variant's container; this layout has none, so the lists are linear. */
        public final View gridContainer;

        ListContent(RecyclerProgressBinding content) {
            this.recyclerView = content.recyclerView;
            this.view = content.recyclerView;
            this.emptyView = content.emptyView;
            this.gridContainer = null;
        }
    }

    public RefreshListBinding(SwipeRefreshLayout refreshLayout, RecyclerProgressBinding content) {
        this.refreshLayout = refreshLayout;
        this.content = content;
        this.listContent = new ListContent(content);
        this.recyclerHolder = this.listContent;
    }

    public static RefreshListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        SwipeRefreshLayout refreshLayout = new SwipeRefreshLayout(inflater.getContext());
        refreshLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RecyclerProgressBinding content = (RecyclerProgressBinding) BindingInflater.inflate(
                R.layout.fragment_recycler_content, inflater, refreshLayout);
        refreshLayout.addView(content.getRoot());
        return new RefreshListBinding(refreshLayout, content);
    }

    public View getRoot() {
        return refreshLayout;
    }

    /** Item count of the list; the empty state shows while it is 0. */
    public void setCount(int count) {
        content.setItemCount(count);
    }

    /** Shows the list's progress indicator until the first result arrives. */
    public void setLoading(boolean loading) {
        if (content.progress != null) {
            content.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }
}
