/*
 * Binds the about screen layout. A static table gives each view id a slot, and the constructor has
 * mapBindings collect the views into a 13-slot array, keeping the button views as fields. A single
 * dirty flag records whether a rebind is pending. The constructor ends with invalidateAll, so a
 * rebind is requested as soon as the binding exists. executeBindings only clears the flag, because
 * no values are bound to these views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.RegularTextView;

public final class AboutBinding extends LayoutBinding {
    /**
     * Maps view ids to slots in the array returned by mapBindings. Slot 0 has no entry here; the
     * constructor reads it as the root scroll view.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    public final LinearLayout bugReportButton;
    public final LinearLayout changeLogButton;
    public final RegularTextView contactButton;
    /**
     * Pending-rebind bits, read and written under this object's lock. Any nonzero value makes
     * hasPendingBindings return true.
     */
    public long dirtyFlags;
    public final LinearLayout iosButton;
    public final LinearLayout licensesButton;
    public final ImageView redditButton;
    public final ImageView supportButton;
    public final ImageButton telegramButton;

    static {
        idIndexMap.put(R.id.dev_one_links, 1);
        idIndexMap.put(R.id.support_button, 2);
        idIndexMap.put(R.id.reddit_button, 3);
        idIndexMap.put(R.id.telegram_button, 4);
        idIndexMap.put(R.id.contact_button, 5);
        idIndexMap.put(R.id.change_log_button, 6);
        idIndexMap.put(R.id.bug_report_button, 7);
        idIndexMap.put(R.id.ios_button, 8);
        idIndexMap.put(R.id.licenses_button, 9);
        idIndexMap.put(R.id.faq_one, 10);
        idIndexMap.put(R.id.faq_two, 11);
        idIndexMap.put(R.id.faq_three, 12);
    }

    public AboutBinding(final View view) {
        super(0, view, null);
        final Object[] views = LayoutBinding.mapBindings(view, 13, null, AboutBinding.idIndexMap);
        this.bugReportButton = (LinearLayout) views[7];
        this.changeLogButton = (LinearLayout) views[6];
        this.contactButton = (RegularTextView) views[5];
        this.iosButton = (LinearLayout) views[8];
        this.licensesButton = (LinearLayout) views[9];
        this.redditButton = (ImageView) views[3];
        this.supportButton = (ImageView) views[2];
        this.telegramButton = (ImageButton) views[4];
        // All bits start set. The invalidateAll call just below overwrites this with 1 and
        // requests a rebind.
        this.dirtyFlags = -1L;
        ((NestedScrollView) views[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
