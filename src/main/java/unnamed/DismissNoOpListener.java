/*
 * Dismiss listener whose callback does nothing when the dialog is dismissed.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissNoOpListener implements DialogInterface.OnDismissListener {
    public DismissNoOpListener() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
