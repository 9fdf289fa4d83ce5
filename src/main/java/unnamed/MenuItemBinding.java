/*
 * Data binding for a status row that shows a SyncStatusModel's title (coloured by statusBadge),
 * message and error code. setItem sets dirty bit 0x1 and invalidateAll sets 0x20, and each then
 * requests a rebind. executeBindings takes and clears the flags under the lock and writes all four
 * values when either bit is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.MenuBoldTextView;
import brisarix.android.rss.reader.views.RegularTextView;

public final class MenuItemBinding extends BaseDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout buttonContainer;
    public final ImageView buttonIcon;
    public final MenuBoldTextView buttonText;
    public final ImageButton closeButton;
    public final RegularTextView countText;
    public long mDirtyFlags;
    public SyncStatusModel mItem;
    public final RegularTextView subtitleText;
    public final RegularTextView titleText;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.account_icon, 4);
        MenuItemBinding.sViewsWithIds.put(R.id.screen_title, 5);
        MenuItemBinding.sViewsWithIds.put(R.id.close_button, 6);
        MenuItemBinding.sViewsWithIds.put(R.id.button_container, 7);
        MenuItemBinding.sViewsWithIds.put(R.id.button_icon, 8);
        MenuItemBinding.sViewsWithIds.put(R.id.button_text, 9);
    }

    public MenuItemBinding(final View view) {
        super(0, view, null);
        // -1 marks every bit dirty until invalidateAll replaces it with 0x20 at the end of the
        // constructor.
        this.mDirtyFlags = -1L;
        final Object[] mapBindings = BaseDataBinding.mapBindings(view, 10, null, MenuItemBinding.sViewsWithIds);
        this.buttonContainer = (LinearLayout) mapBindings[7];
        this.buttonIcon = (ImageView) mapBindings[8];
        this.buttonText = (MenuBoldTextView) mapBindings[9];
        this.closeButton = (ImageButton) mapBindings[6];
        ((LinearLayout) mapBindings[0]).setTag(null);
        this.titleText = (RegularTextView) mapBindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (RegularTextView) mapBindings[2];
        this.subtitleText.setTag(null);
        this.countText = (RegularTextView) mapBindings[3];
        this.countText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // Flags are read and cleared together under the lock. A setItem arriving after this
        // snapshot sets 0x1 again and gets another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SyncStatusModel mItem = this.mItem;
        String message;
        int statusBadge;
        String statusTitle;
        String string;
        // 0x21 combines the item bit 0x1 with the full-invalidate bit 0x20.
        if ((mDirtyFlags & 0x21L) != 0x0L) {
            int errorCode = 0;
            if (mItem != null) {
                message = mItem.message;
                errorCode = mItem.errorCode;
                statusBadge = mItem.statusBadge;
                statusTitle = mItem.statusTitle;
            }
            else {
                statusBadge = 0;
                statusTitle = null;
                message = null;
            }
            // The error code is shown as decimal text, so a null item displays "0".
            string = String.valueOf(errorCode);
        }
        else {
            message = null;
            string = null;
            statusTitle = null;
            statusBadge = 0;
        }
        if ((mDirtyFlags & 0x21L) != 0x0L) {
            BindingAdapters.setText(this.titleText, statusTitle);
            // statusBadge is used as the title's colour int; with a null item it is 0, which is
            // fully transparent.
            this.titleText.setTextColor(statusBadge);
            BindingAdapters.setText(this.subtitleText, message);
            BindingAdapters.setText(this.countText, string);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    public final void setItem(final SyncStatusModel mItem) {
        this.mItem = mItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyChange();
        this.requestRebind();
    }

}
