package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import brisarix.android.rss.reader.views.MediumTextView;
import brisarix.android.rss.reader.views.MenuBoldTextView;

/**
 * Base of the fragment_articles bindings ({@link ArticlePreviewBinding}, {@link PreviewPanelBinding}):
 * the preview header (title, count, its list, close button), the pull-to-refresh layout and the
 * included swipeable list ({@link #content}). The two variants name their variables differently
 * (bit 2 swipe/loading, bit 4 read/preview shown, 8 summary, 16 progress); each overrides its own
 * setters, and the shared names below forward to them.
 */
public abstract class ArticlesBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    /** The header's chip list (recyclerView) under the names the chip screens use. */
    public final RecyclerView chipList;
    public final RecyclerView chipRecyclerView;
    public final ImageView closeButton;
    public final MediumTextView countView;
    public final SwipeRefreshLayout swipeRefresh;
    public final SwipeRefreshLayout refreshLayout;
    /** The included swipeable_recycler_content binding. */
    public final DragDropViewHolder content;
    public final DragDropViewHolder dragBinding;
    public final DragDropViewHolder swipeContent;
    public final MenuBoldTextView titleView;
    public final RelativeLayout toolbarLayout;
    /** Set only by a grid variant of the layout; none exists, so lists are linear. */
    public View gridMarker;

    public boolean isSwipeEnabled;
    public boolean isReadBool;
    public boolean previewVisible;
    public boolean loading;
    public int progress;
    public ArticleSummary articleSummary;
    public ArticleSummary item;

    protected ArticlesBinding(Object bindingComponent, View root, RecyclerView recyclerView, ImageView closeButton,
                              MediumTextView countView, SwipeRefreshLayout swipeRefresh, DragDropViewHolder content,
                              MenuBoldTextView titleView, RelativeLayout toolbarLayout) {
        super(1, root, bindingComponent);
        this.recyclerView = recyclerView;
        this.chipList = recyclerView;
        this.chipRecyclerView = recyclerView;
        this.closeButton = closeButton;
        this.countView = countView;
        this.swipeRefresh = swipeRefresh;
        this.refreshLayout = swipeRefresh;
        this.content = content;
        this.dragBinding = content;
        this.swipeContent = content;
        this.titleView = titleView;
        this.toolbarLayout = toolbarLayout;
    }

    /** Shows or hides the preview header (bit 4). */
    public void setShowHeader(boolean show) {
        setIsRead(show);
        setPreviewVisible(show);
    }

    public void setIsRead(boolean isRead) {
    }

    public void setPreviewVisible(boolean previewVisible) {
    }

    /** Loading state (bit 2). */
    public void setLoading(boolean loading) {
        setIsSwipeEnabled(loading);
    }

    /** Shows or hides the loading state (the search screens' name for setLoading). */
    public void showProgress(boolean show) {
        setLoading(show);
    }

    public void setIsSwipeEnabled(boolean enabled) {
    }

    public abstract void setProgress(int progress);

    public PageDetails pageDetails;

    /** The page's title goes to the header's title view. */
    public void setPageDetails(PageDetails details) {
        this.pageDetails = details;
        if (details != null) {
            titleView.setText(details.title);
        }
    }

    public HeaderInfo header;

    /** A subscription's title and unread count go to the header's title and count views. */
    public void setHeader(HeaderInfo header) {
        this.header = header;
        if (header != null) {
            titleView.setText(header.title);
            countView.setText(String.valueOf(header.unreadCount));
        }
    }

    /** The preview's summary (bit 8). */
    public void setArticleSummary(ArticleSummary summary) {
        setItem(summary);
    }

    public void setItem(ArticleSummary item) {
    }
}
