/*
 * Click handler that sets the given SideSheetBehavior to the state fixed at construction on each
 * click and returns true every time.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetClickListener implements ClickHandler {
    public final SideSheetBehavior sheet;
    public final int targetState;

    public SideSheetClickListener(SideSheetBehavior sheetBehavior, int i) {
        this.sheet = sheetBehavior;
        this.targetState = i;
    }

    @Override
    public final boolean onClick(View view) {
        this.sheet.setState(this.targetState);
        return true;
    }
}
