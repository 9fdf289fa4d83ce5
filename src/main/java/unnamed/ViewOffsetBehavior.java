package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Behavior that keeps a vertical offset on its child across layouts.
 */
public abstract class ViewOffsetBehavior extends SheetBehavior {

    public ViewOffsetHelper offsetHelper;

    public int pendingOffset = 0;

    /**
     * Default constructor for instantiating Behaviors.
     */
    public ViewOffsetBehavior() {}

    /**
     * Lays out the child, then records its position and applies any pending offset.
     */
    @Override
    public boolean onLayoutChild(
            CoordinatorLayout parent, View child, int layoutDirection) {
        // First let the parent lay it out
        layoutChild(parent, child, layoutDirection);
        // Record the laid-out position and re-apply the offsets
        if (offsetHelper == null) {
            // The helper is created on the first layout and reused after that, so later layouts
            // keep the same offset state.
            offsetHelper = new ViewOffsetHelper(child);
        }
        View helperView = offsetHelper.view;
        // The position is recorded after the parent has laid the child out, so offsets are
        // reapplied relative to the fresh layout position.
        offsetHelper.topOffset = helperView.getTop();
        offsetHelper.leftOffset = helperView.getLeft();
        offsetHelper.applyOffsets();

        // An offset requested before layout is applied once here and then cleared, so later
        // layouts don't apply it again. A pending value of 0 is indistinguishable from none.
        if (pendingOffset != 0) {
            offsetHelper.setTargetOffset(pendingOffset);
            pendingOffset = 0;
        }

        return true;
    }

    public void layoutChild(
            CoordinatorLayout parent, View child, int layoutDirection) {
        parent.q(child, layoutDirection);
    }

    /** Returns the vertical offset for this view. */
    public final int getTopAndBottomOffset() {
        // This returns 0 until the first layout has created the helper.
        return offsetHelper != null ? offsetHelper.targetOffset : 0;
    }

    public ViewOffsetBehavior(int i) {}
}
