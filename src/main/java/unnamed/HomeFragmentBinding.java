/*
 * Binding for the home layout. It turns refresh and invalidateAll requests into dirty bits, and
 * when bindings execute it stops the swipe-to-refresh spinner. pendingFlags is guarded by the
 * instance lock and cleared on each executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import brisarix.android.rss.reader.R;

public final class HomeFragmentBinding extends SwipeRefreshBinding {

    /**
     * Maps the layout's view ids to indexes 1 to 4.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.scroll_view, 1);
        idIndexMap.put(R.id.top_stories_container, 2);
        idIndexMap.put(R.id.favorite_feeds_fragment, 3);
        idIndexMap.put(R.id.recently_read_fragment, 4);
    }

    public long pendingFlags;

    public HomeFragmentBinding(BindingComponent component, View view, SwipeRefreshLayout swipeRefresh, LinearLayoutCompat topStoriesContainer) {
        super(
                component, view, swipeRefresh, topStoriesContainer
        );
    }

    @Override
    public final void refresh() {
        synchronized (this) {
            // Bit 0x1 marks a refresh; when it is set, executeBindings ends with
            // setRefreshing(false).
            pendingFlags |= 1L;
        }
        notifyChange();
        scheduleRebind();
    }

    @Override
    public final void executeBindings() {
        // The flags are read and cleared under the lock, so a request arriving during binding sets
        // new bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, which drops a pending 0x1. This makes no difference,
            // since either bit leads to the same action in executeBindings.
            pendingFlags = 0x2L;
        }

        scheduleRebind();
    }
}
