/*
 * Feeds article items to an ArticleAdapter that the listener creates itself, calling preload with
 * the items on screen, taken from the ItemListProvider passed in. The only constructor fixes mode
 * at 1, and both callbacks switch on mode with just a default branch, so onScrolled never acts and
 * onScrollStateChanged runs the same code for any mode.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Preloads the visible articles of a list once scrolling stops (mode 1). Mode 0, Material's
 * calendar month listener merged in by R8, is left to the library.
 */
public final class ScrollSyncListener extends RecyclerScrollListener {
    public final int mode;
    public final Object adapter;
    public final Object source;

    public ScrollSyncListener(final ItemListProvider controller) {
        super();
        this.mode = 1;
        this.adapter = new ArticleAdapter();
        this.source = controller;
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        switch (this.mode) {
            default:
                return;
        }
    }

    public void submitFirstTen(final List<ArticleItem> list) {
        final ArrayList<Object> list2 = new ArrayList<Object>();
        for (final ArticleItem articleItem : list) {
            list2.add(articleItem);
            // Caps the batch at ten; a shorter list is passed whole, an empty one as an empty
            // list.
            if (list2.size() == 10) {
                break;
            }
        }
        ((ArticleAdapter) this.adapter).preload((List)list2);
    }

    @Override
    public final void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        switch (this.mode) {
            default:
                // State 0 is SCROLL_STATE_IDLE; other layout managers are ignored.
                if (newState == 0 && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    final int first = layoutManager.findFirstVisibleItemPosition();
                    final int last = layoutManager.findLastVisibleItemPosition();
                    final List items = ((ItemListProvider) this.source).getItems();
                    // Copying first keeps the sublist off the provider's list; the bounds check
                    // drops a first position of -1 (nothing visible) or a last one past the copy's
                    // end.
                    if (items != null && items.size() != 0) {
                        final ArrayList copy = new ArrayList<>(items);
                        if (first >= 0 && last < copy.size()) {
                            // Example: first 3 and last 7 over 10 items gives subList(3, 8), five
                            // items.
                            final List visible = copy.subList(first, last + 1);
                            ((ArticleAdapter) this.adapter).preload(visible);
                        }
                    }
                }
                return;
        }
    }
}
