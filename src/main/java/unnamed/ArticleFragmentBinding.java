/*
 * Data-binding class for the article screen: it keeps the view references it finds, along with the
 * article settings and title it displays. Each bindable value that changes sets a bit in
 * mDirtyFlags. executeBindings takes a snapshot of those bits and clears them, then pushes the
 * changed values into the views. After that it runs the pending bindings of the included bottom
 * bar. invalidateAll marks every value dirty and propagates to the included binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.MediumTextView;
import brisarix.android.rss.reader.views.MenuBoldTextView;
import brisarix.android.rss.reader.views.RegularTextView;
import brisarix.android.rss.reader.views.RoundedImageView;

public final class ArticleFragmentBinding extends ViewDataBinding {

    public final ArticleToolbarBinding bottomFloatingBar;

    public final RegularTextView syncedAtText;

    public final MediumTextView unreadCountText;

    public final MenuBoldTextView titleText;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final CoordinatorLayout coordinatorLayout;

    public final ExtendedFloatingActionButton extFab;

    public final RoundedImageView thumbnail;

    public FeedSettings article;

    public String title;

    /**
     * Maps include slot 0 to the bottom_floating_bar layout placed at binding index 4, within an
     * 11-slot binding array.
     */
    public static final IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions, each keyed by resource id to its index in the
     * mapBindings result.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of values waiting to be rebound; read and written under synchronized(this).
     */
    public long mDirtyFlags;

    static {
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"bottom_floating_bar"}, new int[]{4}, new int[]{R.layout.bottom_floating_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cord, 5);
        sViewsWithIds.put(R.id.app_bar_layout, 6);
        sViewsWithIds.put(R.id.app_bar_root_child, 7);
        sViewsWithIds.put(R.id.thumbnail, 8);
        sViewsWithIds.put(R.id.fragment_container, 9);
        sViewsWithIds.put(R.id.extFab, 10);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock so a change made during binding sets fresh bits instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FeedSettings feedSettings = this.article;
        String titleValue = this.title;
        // Mask 34 is bits 2 and 32, so a dirty value of 2 or 32 rebinds the article views; bit 32
        // is what invalidateAll sets.
        long articleDirty = dirtyFlags & 34;
        String syncedAt = null;
        int unreadVisibility = 0;
        String unreadCountString;
        if (articleDirty != 0) {
            int unreadCount;
            // With no settings the count falls back to 0, so the unread badge is hidden.
            if (feedSettings != null) {
                syncedAt = feedSettings.getReadableTimestamp(this.syncedAtText.getContext());
                unreadCount = feedSettings.getUnreadCount();
            } else {
                unreadCount = 0;
            }
            syncedAt = String.format(this.syncedAtText.getResources().getString(R.string.synced_at), syncedAt);
            unreadCountString = String.valueOf(unreadCount);
            // Example: a count of 5 gives "5" and leaves visibility 0 (VISIBLE); a count of 0
            // gives INVISIBLE, which keeps the badge's layout space.
            boolean hasUnread = unreadCount > 0;
            if (articleDirty != 0) {
                dirtyFlags |= hasUnread ? 128L : 64L;
            }
            if (!hasUnread) {
                unreadVisibility = View.INVISIBLE;
            }
        } else {
            unreadCountString = null;
        }
        // Mask 48 is bits 16 and 32, so 16 rebinds only the title, 2 only the article views, and
        // 32 both.
        if ((dirtyFlags & 48) != 0) {
            this.bottomFloatingBar.setTitle(titleValue);
            BindingAdapters.setText(this.titleText, titleValue);
        }
        if ((dirtyFlags & 34) != 0) {
            BindingAdapters.setText(this.syncedAtText, syncedAt);
            BindingAdapters.setText(this.unreadCountText, unreadCountString);
            this.unreadCountText.setVisibility(unreadVisibility);
        }
        // The included bar has its own dirty bits, so it is flushed here even when this binding
        // changed nothing.
        this.bottomFloatingBar.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.bottomFloatingBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 falls inside both masks (34 and 48), so the next executeBindings refreshes title
            // and article views together.
            this.mDirtyFlags = 32L;
        }
        this.bottomFloatingBar.invalidateAll();
        requestRebindIfNeeded();
    }

    public ArticleFragmentBinding(View view) {
        super(1, view, null);
        // Walks the inflated tree once, filling an 11-slot array whose indices match those in
        // sIncludes and sViewsWithIds.
        Object[] mapBindings = ViewDataBinding.mapBindings(view, 11, sIncludes, sViewsWithIds);
        this.collapsingToolbar = (CollapsingToolbarLayout) mapBindings[7];
        this.coordinatorLayout = (CoordinatorLayout) mapBindings[5];
        this.extFab = (ExtendedFloatingActionButton) mapBindings[10];
        this.bottomFloatingBar = (ArticleToolbarBinding) mapBindings[4];
        this.syncedAtText = (RegularTextView) mapBindings[2];
        this.unreadCountText = (MediumTextView) mapBindings[3];
        View rootLayout = (RelativeLayout) mapBindings[0];
        this.titleText = (MenuBoldTextView) mapBindings[1];
        this.thumbnail = (RoundedImageView) mapBindings[8];
        this.mDirtyFlags = -1L;
        if (this.bottomFloatingBar != null) {
            // Links the included binding back to this one as its containing binding.
            this.bottomFloatingBar.mContainingBinding = this;
        }
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.syncedAtText.setTag(null);
        this.unreadCountText.setTag(null);
        rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
