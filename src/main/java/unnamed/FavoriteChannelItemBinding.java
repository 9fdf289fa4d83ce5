/*
 * Holds the three views of a favourite-feed row and pushes the feed and showActions fields into
 * them when bindings run, guided by a dirty-bit mask that each run clears.
 */
package unnamed;

import android.view.View;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.views.MediumTextView;
import brisarix.android.rss.reader.views.RegularTextView;
import brisarix.android.rss.reader.views.RoundedImageView;

/**
 * Binding of the item_favorite_channel layout (a favourite feed row): icon, title and subtitle.
 * The adapter loads the icon itself. Variables: feed (bit 1) gives the title and the description
 * line; showActions (bit 2) shows that line. Bit 4 rebinds everything.
 */
public class FavoriteChannelItemBinding extends ViewDataBinding {
    public final RoundedImageView iconView;
    public final MediumTextView titleView;
    public final RegularTextView subtitleView;

    public Feed feed;
    public boolean showActions;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4.
     */
    public long dirtyFlags = -1L;

    public FavoriteChannelItemBinding(View root) {
        super(0, root, null);
        this.iconView = root.findViewById(R.id.thumbnail);
        this.titleView = root.findViewById(R.id.title);
        this.subtitleView = root.findViewById(R.id.subtitle);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        // The mask is swapped for zero under the lock, so bits set while bindings run wait for the
        // next pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        Feed feed = this.feed;
        // 5 is bits 1 and 4: a feed change or a full rebind (4 & 5 = 4) rewrites both texts, as
        // nulls when feed is null.
        if ((flags & 5L) != 0L) {
            BindingAdapters.setText(titleView, feed != null ? feed.getTitle() : null);
            BindingAdapters.setText(subtitleView, feed != null ? feed.getDescription() : null);
        }
        // 6 is bits 2 and 4, so the visibility follows showActions on its own change or a full
        // rebind.
        if ((flags & 6L) != 0L) {
            subtitleView.setVisibility(showActions ? View.VISIBLE : View.GONE);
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
            dirtyFlags = 4L;
        }
        requestRebind();
    }
}
