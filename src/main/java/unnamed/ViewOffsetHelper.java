/*
 * Moves a view so that its top rests targetOffset pixels from the recorded topOffset and its left
 * returns to leftOffset; setTargetOffset reapplies the offsets only when the target changes.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewOffsetHelper {
    public int leftOffset;
    public int targetOffset;
    public final View view;
    public int topOffset;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        // The shift is the target minus the current displacement. For example, target 10,
        // topOffset 100 and top 105 give a shift of 5, so the top moves to 110.
        int topOffset = this.targetOffset - (this.view.getTop() - this.topOffset);
        View view = this.view;
        WeakHashMap viewMap = ViewCompatCache.viewMap;
        view.offsetTopAndBottom(topOffset);
        View view2 = this.view;
        view2.offsetLeftAndRight(0 - (view2.getLeft() - this.leftOffset));
    }

    public final boolean setTargetOffset(int i) {
        // Setting the same value returns false and leaves the view untouched.
        if (this.targetOffset == i) {
            return false;
        }
        this.targetOffset = i;
        applyOffsets();
        return true;
    }
}
