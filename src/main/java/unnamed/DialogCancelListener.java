/*
 * Forwards a dialog cancel event to the host fragment, passing the fragment's own dialog field
 * rather than the DialogInterface it was handed.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final DialogHostFragment fragment;

    public DialogCancelListener(DialogHostFragment dialogHostFragment) {
        this.fragment = dialogHostFragment;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        DialogHostFragment fragment = this.fragment;
        Dialog dialog = fragment.dialog;
        // When the fragment's dialog field is null, the cancel is ignored.
        if (dialog != null) {
            fragment.onCancel(dialog);
        }
    }
}
