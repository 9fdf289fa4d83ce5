/*
 * Data binding for a resend-verification layout with a title, a message and two buttons, keeping
 * the close and resend buttons as fields. The constructor maps views into slots by the ids in
 * sViewsWithIds, tags the root and marks itself dirty. With no bound variables, executeBindings
 * only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.BoldTextView;
import brisarix.android.rss.reader.views.PlumaButton;
import brisarix.android.rss.reader.views.RegularTextView;

public final class ResendVerificationBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public final PlumaButton closeButton;
    public final PlumaButton resendButton;
    public long mDirtyFlags;

    public ResendVerificationBinding(final View root) {
        super(0, root, null);
        // The 5-slot array holds the root LinearLayout at 0 and fills slots 1 to 4 from the id
        // table built in the static block; for example, close_button lands in slot 4.
        final Object[] bindings = ViewDataBinding.mapBindings(root, 5, null, ResendVerificationBinding.sViewsWithIds);
        final RegularTextView message = (RegularTextView) bindings[2];
        final BoldTextView title = (BoldTextView) bindings[1];
        this.closeButton = (PlumaButton) bindings[4];
        this.resendButton = (PlumaButton) bindings[3];
        this.mDirtyFlags = -1L;
        ((LinearLayout)bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            // Any non-zero value makes hasPendingBindings true until executeBindings sets it back
            // to 0.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.title, 1);
        ResendVerificationBinding.sViewsWithIds.put(R.id.message, 2);
        ResendVerificationBinding.sViewsWithIds.put(R.id.resent_verification_email_button, 3);
        ResendVerificationBinding.sViewsWithIds.put(R.id.close_button, 4);
    }
}
