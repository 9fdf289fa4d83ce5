/*
 * Data binding for the sign-up form. It finds ten views by slot through mapBindings and
 * VIEW_ID_MAP, and applies a single busy flag to the blur overlay, the progress circle and the
 * submit button. setBusy stores the flag and sets dirty bit 2. executeBindings takes and clears
 * the dirty bits under the lock; when bit 2 or 4 is set, it shows the overlay and progress and
 * disables submit while busy. invalidateAll sets bit 4 so that the first bind applies the current
 * busy value.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.hmomeni.progresscircula.ProgressCircula;

import eightbitlab.com.blurview.BlurView;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.MenuBoldTextView;
import brisarix.android.rss.reader.views.MenuSemiBoldTextView;
import brisarix.android.rss.reader.views.RegularEditText;

public final class SignupFormBinding extends BindingBase {

    public final BlurView blurView;
    public final RegularEditText emailInput;
    public final RegularEditText nameInput;
    public final RegularEditText passwordConfirmInput;
    public final RegularEditText passwordInput;
    public final ProgressCircula progressView;
    public final RelativeLayout rootLayout;
    public final MenuBoldTextView submitButton;
    public final MenuSemiBoldTextView termsMessageView;
    public long dirtyFlags;
    public boolean busy;
    public static final SparseIntArray VIEW_ID_MAP;

    public SignupFormBinding(View rootView) {
        super(0, rootView, null);
        // Slots 4 to 9 come from the ids in VIEW_ID_MAP. Slots 0 to 3 are not in the map and have
        // their tags cleared below.
        Object[] bindings = BindingBase.mapBindings(rootView, 10, null, VIEW_ID_MAP);
        this.blurView = (BlurView)bindings[2];
        this.blurView.setTag(null);
        ScrollView scrollView = (ScrollView)bindings[4];
        this.emailInput = (RegularEditText)bindings[6];
        this.nameInput = (RegularEditText)bindings[5];
        this.passwordInput = (RegularEditText)bindings[7];
        this.passwordConfirmInput = (RegularEditText)bindings[8];
        this.progressView = (ProgressCircula)bindings[3];
        this.progressView.setTag(null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (MenuBoldTextView)bindings[1];
        this.submitButton.setTag(null);
        this.termsMessageView = (MenuSemiBoldTextView)bindings[9];
        // -1 marks every bit dirty until invalidateAll, called below, resets the flags to 4 and
        // requests a rebind.
        this.dirtyFlags = -1L;
        this.setRootTag(rootView);
        this.invalidateAll();
    }

    public final void setBusy(boolean busy) {
        this.busy = busy;
        // Written under the lock because executeBindings reads and clears the flags under the same
        // lock.
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged();
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        synchronized(this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean busyLocal = this.busy;
        // These defaults only matter when bit 2 or 4 is set; otherwise no view is touched.
        int progressViewVisibility = 0;
        boolean submitBtnEnabled = false;
        if ((dirtyFlagsLocal & 6L) != 0L) {
            if ((dirtyFlagsLocal & 6L) != 0L) {
                dirtyFlagsLocal |= busyLocal ? 16L : 8L;
            }

            // For example, busy true gives visibility 0 (VISIBLE) and a disabled submit button;
            // busy false gives 8 (GONE) and an enabled one.
            submitBtnEnabled = !busyLocal;
            if (!busyLocal) {
                progressViewVisibility = 8;
            }
        }

        if ((dirtyFlagsLocal & 6L) != 0L) {
            this.blurView.setVisibility(progressViewVisibility);
            this.progressView.setVisibility(progressViewVisibility);
            this.submitButton.setEnabled(submitBtnEnabled);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit remains, including the -1 set in the
            // constructor.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    static {
        // Maps layout ids to binding slots 4 to 9.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.blurredView, 4);
        VIEW_ID_MAP.put(R.id.et_name, 5);
        VIEW_ID_MAP.put(R.id.et_email, 6);
        VIEW_ID_MAP.put(R.id.et_password, 7);
        VIEW_ID_MAP.put(R.id.et_password_confirm, 8);
        VIEW_ID_MAP.put(R.id.terms_msg, 9);
    }
}
