/*
 * Cancels the owning sheet dialog once the sheet reports state 5, and does nothing when a slide
 * starts.
 */
package unnamed;

import android.view.View;

public final class BottomSheetDismissCallback extends SheetCallback {

    public final SheetDialog sheet;

    public BottomSheetDismissCallback(SheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onSlideStarted(View view) {

    }

    @Override
    public void onStateChanged(View view, int newState) {
        // 5: the sheet was hidden
        if (newState == 5) {
            sheet.cancel();
        }
    }
}
