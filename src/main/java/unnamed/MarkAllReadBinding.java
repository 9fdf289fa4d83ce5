/*
 * Data binding for the mark-all-read confirmation layout. The constructor maps the view tree into
 * a nine-slot array: slots 0–2 hold the root scroll view and the two layouts, and slots 3–8 come
 * from viewIds. It keeps the buttons, the checkbox and the two layouts as fields and requests a
 * first bind. executeBindings takes dirtyFlags under the lock and sets layout visibility from
 * them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.AutoColorProgressBar;
import brisarix.android.rss.reader.views.MenuCheckBox;
import brisarix.android.rss.reader.views.MenuTextView;
import brisarix.android.rss.reader.views.PlumaButton;

public final class MarkAllReadBinding extends ViewDataBinding {
    /**
     * Maps view IDs to binding slots 3–8; mapBindings puts each view it finds at that slot index.
     */
    public static final SparseIntArray viewIds;
    public final PlumaButton cancelButton;
    public final PlumaButton confirmButton;
    public final LinearLayout mainLayout;
    public final MenuCheckBox dontAskCheckBox;
    public final LinearLayout messageLayout;
    public long dirtyFlags;

    static {
        SparseIntArray sNativeContentViewId = new SparseIntArray();
        viewIds = sNativeContentViewId;
        sNativeContentViewId.put(R.id.progress_bar, 3);
        sNativeContentViewId.put(R.id.wait_message, 4);
        sNativeContentViewId.put(R.id.confirmation_message, 5);
        sNativeContentViewId.put(R.id.dont_ask_checkbox, 6);
        sNativeContentViewId.put(R.id.confirm_mark_all_read_button, 7);
        sNativeContentViewId.put(R.id.cancel_button, 8);
    }

    public MarkAllReadBinding(View rootView) {
        super(0, rootView, null);
        // Length 9 covers slots 0–8. The casts below assume the layout holds those view types at
        // those slots.
        Object[] bindings = ViewDataBinding.mapBindings(rootView, 9, null, viewIds);
        // -1 marks every flag bit dirty until invalidateAll narrows it.
        this.dirtyFlags = -1;
        PlumaButton plumaButton = (PlumaButton) bindings[8];
        this.cancelButton = plumaButton;
        PlumaButton plumaButton2 = (PlumaButton) bindings[7];
        this.confirmButton = plumaButton2;
        LinearLayout linearLayout = (LinearLayout) bindings[2];
        this.mainLayout = linearLayout;
        MenuTextView menuTextView = (MenuTextView) bindings[5];
        MenuCheckBox menuCheckBox = (MenuCheckBox) bindings[6];
        this.dontAskCheckBox = menuCheckBox;
        AutoColorProgressBar autoColorProgressBar = (AutoColorProgressBar) bindings[3];
        LinearLayout linearLayout2 = (LinearLayout) bindings[1];
        this.messageLayout = linearLayout2;
        MenuTextView menuTextView2 = (MenuTextView) bindings[4];
        // Tags are cleared once the views are mapped, as bindings do for views found by tag.
        this.mainLayout.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.messageLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        int messageLayoutVisibility;
        // Flags are copied and cleared under the lock, so changes made during binding mark a new
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bits 1 or 8 (mask 9) trigger the update. After invalidateAll sets 8, the message layout
        // becomes GONE (8) and the main layout VISIBLE (0). When neither bit is set, no view is
        // touched.
        if ((dirtyFlags & 9) != 0) {
            if ((dirtyFlags & 9) != 0) {
                dirtyFlags |= 80;
            }
            messageLayoutVisibility = 8;
        } else {
            messageLayoutVisibility = 0;
        }
        if ((9 & dirtyFlags) != 0) {
            this.mainLayout.setVisibility(0);
            this.messageLayout.setVisibility(messageLayoutVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that executeBindings and invalidateAll use.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Leaves only bit 8 set; requestRebind then schedules executeBindings.
            dirtyFlags = 8L;
        }
        requestRebind();
    }
}
