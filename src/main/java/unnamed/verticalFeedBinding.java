package unnamed;

import android.view.View;

/**
 * Binding of the item_vertical_feed layout (a feed tile of a category: image over title). Variable
 * item (bit 1 of dirtyFlags).
 */
public class verticalFeedBinding extends DiscoverRowBinding {
    public ListableFeed item;
    public long dirtyFlags = 2L;

    public verticalFeedBinding(View root) {
        super(root);
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((dirty & 3L) != 0L) {
            ListableFeed feed = item;
            setTexts(feed instanceof FeedBase ? ((FeedBase) feed).getTitle() : feed != null ? feed.getChipTitle() : null, null);
            BindingAdapters.loadFeedImage(thumbnail, feed);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /** Runs the pending bindings now. */
    public final void flushBindings() {
        executePendingBindings();
    }
}
