/*
 * Holds the delete-account sheet's two buttons and enables or disables both together from
 * pendingUpdate. Changes are tracked in dirtyFlags: invalidateAll marks a full rebind and requests
 * one, and executeBindings takes and clears the flags under the lock before applying them to the
 * buttons.
 */
package unnamed;

import android.view.View;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.PlumaButton;

/**
 * Binding of the bs_delete_account_data layout: its views by id.
 */
public class DeleteAccountDataBinding extends ViewDataBinding {
    public final PlumaButton clearDataButton;
    public final PlumaButton keepButton;

    /** True while the clearing runs: both buttons are disabled then. Dirty bit 1 = this, 2 = everything. */
    public boolean pendingUpdate;
    /**
     * All bits set at first; the constructor's invalidateAll then replaces this with 2.
     */
    public long dirtyFlags = -1L;

    public DeleteAccountDataBinding(View root) {
        super(0, root, null);
        this.clearDataButton = root.findViewById(R.id.clear_data_button);
        this.keepButton = root.findViewById(R.id.keep_button);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigning pendingUpdate alone marks nothing dirty, so invalidateAll must follow for the
     * buttons to change.
     */
    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Example: after invalidateAll flags is 2, and 2 & 3 is nonzero, so both buttons are
        // refreshed.
        if ((flags & 3L) != 0L) {
            clearDataButton.setEnabled(!pendingUpdate);
            keepButton.setEnabled(!pendingUpdate);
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
}
