/*
 * Binds a feed menu sheet so that two icons, beside the unread and all-stories rows, follow a
 * single view-mode integer. setViewMode stores the mode, marks dirty bit 1 and calls
 * requestRebind; invalidateAll sets bit 4 instead. executeBindings takes and clears the bits under
 * the instance lock and updates both icons whenever bit 1 or 4 was set, while bits 8 to 64 only
 * record which branch each comparison took within one pass. The constructor captures views from
 * the layout and ends with invalidateAll, so the first pass sets both icons.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.BoldTextView;
import brisarix.android.rss.reader.views.MenuBoldTextView;

public final class FeedMenuBinding extends ViewDataBinding {
    public final LinearLayout allStoriesButton;
    public final LinearLayout unreadButton;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout aboutFeedButton;
    public long mDirtyFlags;
    /**
     * Only 1 and 0 show an icon; any other value hides both.
     */
    public int mViewMode;
    public final MenuBoldTextView titleView;
    public final ImageView unreadIcon;
    public final ImageView showAllIcon;
    public final LinearLayout listViewTypeButton;
    public final LinearLayout markAllReadButton;
    public final LinearLayout sortButton;

    /** The list mode the menu marks (1 unread, 0 all stories); bit 1. */
    public final void setViewMode(int viewMode) {
        this.mViewMode = viewMode;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long _all;
        // Taking and clearing the bits under the lock means a setViewMode during this pass leaves
        // its bit set for the next pass.
        synchronized (this) {
            _all = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewMode = mViewMode;

        int unreadIconVisibility = 0;
        int showAllIconVisibility = 0;
        // Mask 5 is bit 1 (mode) or bit 4 (full refresh).
        long dirtyFlagBits = _all & 5;
        if (dirtyFlagBits != 0) {
            boolean isViewUnread = viewMode == 1;
            boolean isViewAllStories = viewMode == 0;
            if (dirtyFlagBits != 0L) {
                if (isViewUnread) {
                    _all |= 16L;
                } else {
                    _all |= 8L;
                }
            }
            if ((_all & 5) != 0L) {
                if (isViewAllStories) {
                    _all |= 64L;
                } else {
                    _all |= 32L;
                }
            }
            // Example: mode 1 gives the unread icon VISIBLE (0) and the show-all icon GONE (8);
            // mode 0 the reverse; mode 2 hides both.
            if (isViewUnread) {
                unreadIconVisibility = 0;
            } else {
                unreadIconVisibility = 8;
            }
            if (isViewAllStories) {
                showAllIconVisibility = 0;
            } else {
                showAllIconVisibility = 8;
            }
        }

        // With neither bit set the icons are not touched.
        if ((_all & 5) != 0) {
            unreadIcon.setVisibility(unreadIconVisibility);
            showAllIcon.setVisibility(showAllIconVisibility);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        // Slots 3 to 12 are found by view id; slots 0 to 2 are absent here and come from the
        // layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_title, 3);
        sViewsWithIds.put(R.id.menu_unread_button, 4);
        sViewsWithIds.put(R.id.unread_icon, 5);
        sViewsWithIds.put(R.id.menu_all_stories_button, 6);
        sViewsWithIds.put(R.id.show_all_icon, 7);
        sViewsWithIds.put(R.id.menu_default_title, 8);
        sViewsWithIds.put(R.id.menu_sort_button, 9);
        sViewsWithIds.put(R.id.menu_mark_all_read_button, 10);
        sViewsWithIds.put(R.id.menu_list_view_type_button, 11);
        sViewsWithIds.put(R.id.menu_about_feed_button, 12);
    }

    public FeedMenuBinding(View view) {
        super(0, view, null);
        Object[] objs = ViewDataBinding.mapBindings(view, 13,
                null, FeedMenuBinding.sViewsWithIds);

        LinearLayout aboutFeedButtonObj = (LinearLayout)objs[12];
        LinearLayout allStoriesBtnObj = (LinearLayout)objs[6];
        BoldTextView defaultTitleObj = (BoldTextView)objs[8];
        LinearLayout layoutTypeBtnObj = (LinearLayout)objs[11];
        LinearLayout markAllReadBtnObj = (LinearLayout)objs[10];
        LinearLayout sortBtnObj = (LinearLayout)objs[9];
        MenuBoldTextView titleViewObj = (MenuBoldTextView)objs[3];
        LinearLayout unreadBtnObj = (LinearLayout)objs[4];
        ImageView unreadIconObj = (ImageView)objs[2];
        ImageView showAllIconObj = (ImageView)objs[1];
        ImageView showAllIconObj2 = (ImageView)objs[7];
        ImageView unreadIconObj2 = (ImageView)objs[5];
        aboutFeedButton = aboutFeedButtonObj;
        allStoriesButton = allStoriesBtnObj;
        listViewTypeButton = layoutTypeBtnObj;
        markAllReadButton = markAllReadBtnObj;
        sortButton = sortBtnObj;
        titleView = titleViewObj;
        unreadButton = unreadBtnObj;
        // The bound icon fields are the tag-mapped slots 2 and 1; they and the root are the only
        // views whose tags are cleared below.
        unreadIcon = unreadIconObj;
        showAllIcon = showAllIconObj;
        // Replaced with 4 by invalidateAll at the end, so the first pass updates both icons.
        mDirtyFlags = -1L;
        NestedScrollView menuContainer = (NestedScrollView)objs[0];
        menuContainer.setTag(null);
        unreadIcon.setTag(null);
        showAllIcon.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
