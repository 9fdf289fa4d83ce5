/*
 * Gives layout code one axis-neutral view of a RecyclerView layout manager: orientation 0 maps
 * every query onto the left/right axis and the manager's o, m, L(), M() and X(), and any other
 * value onto the top/bottom axis with p, n, N(), K() and Y(). Child measurements add the
 * ItemLayoutParams margins of that axis, so sizes and edges include the margin. The InOther
 * variants answer for the cross axis by taking the opposite branch. Results agree with each other:
 * getTotalSpace equals getEndAfterPadding minus getStartAfterPadding, and getEndAfterPadding
 * equals getEnd minus getEndPadding.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class LayoutOrientationHelper extends AxisHelper {
    /**
     * Only 0 is tested; any other value, not just 1, selects the top/bottom branch.
     */
    public final int orientation;

    public LayoutOrientationHelper(androidx.recyclerview.widget.a layoutManager, int orientation) {
        super(layoutManager);
        this.orientation = orientation;
    }

    @Override
    public final int getDecoratedEnd(View child) {
        int orientation = this.orientation;
        Object manager = this.layoutManager;
        switch (orientation) {
            case 0: {
                // Child params are cast to ItemLayoutParams; a child with other params throws
                // ClassCastException.
                ItemLayoutParams layoutParams = (ItemLayoutParams) child.getLayoutParams();
                ((androidx.recyclerview.widget.a) manager).getClass();
                // The getClass call only makes a null manager throw NullPointerException; G itself
                // is called statically. Adding the right margin moves the end outward past it.
                return androidx.recyclerview.widget.a.G(child) + layoutParams.rightMargin;
            }
            default: {
                ItemLayoutParams layoutParams = (ItemLayoutParams) child.getLayoutParams();
                ((androidx.recyclerview.widget.a) manager).getClass();
                return androidx.recyclerview.widget.a.B(child) + layoutParams.bottomMargin;
            }
        }
    }

    @Override
    public final int getDecoratedMeasurement(View child) {
        int orientation = this.orientation;
        Object manager = this.layoutManager;
        switch (orientation) {
            case 0: {
                ItemLayoutParams layoutParams = (ItemLayoutParams) child.getLayoutParams();
                ((androidx.recyclerview.widget.a) manager).getClass();
                // Sums F of the child with both side margins, e.g. F = 200 with margins 8 and 12
                // gives 220.
                return androidx.recyclerview.widget.a.F(child) + layoutParams.leftMargin + layoutParams.rightMargin;
            }
            default: {
                ItemLayoutParams layoutParams = (ItemLayoutParams) child.getLayoutParams();
                ((androidx.recyclerview.widget.a) manager).getClass();
                // E plus top and bottom margins; for example E = 120 with margins 4 and 4 gives
                // 128.
                return androidx.recyclerview.widget.a.E(child) + layoutParams.topMargin + layoutParams.bottomMargin;
            }
        }
    }

    @Override
    public final int getDecoratedMeasurementInOther(View child) {
        int orientation = this.orientation;
        Object manager = this.layoutManager;
        switch (orientation) {
            case 0: {
                ItemLayoutParams layoutParams = (ItemLayoutParams) child.getLayoutParams();
                ((androidx.recyclerview.widget.a) manager).getClass();
                // Cross-axis size: this branch matches the default branch of
                // getDecoratedMeasurement, and vice versa.
                return androidx.recyclerview.widget.a.E(child) + layoutParams.topMargin + layoutParams.bottomMargin;
            }
            default: {
                ItemLayoutParams layoutParams = (ItemLayoutParams) child.getLayoutParams();
                ((androidx.recyclerview.widget.a) manager).getClass();
                return androidx.recyclerview.widget.a.F(child) + layoutParams.leftMargin + layoutParams.rightMargin;
            }
        }
    }

    @Override
    public final int getDecoratedStart(View child) {
        int orientation = this.orientation;
        Object manager = this.layoutManager;
        switch (orientation) {
            case 0: {
                ItemLayoutParams layoutParams = (ItemLayoutParams) child.getLayoutParams();
                ((androidx.recyclerview.widget.a) manager).getClass();
                // The start moves outward by subtracting the leading margin, e.g. D = 40 with
                // leftMargin 8 gives 32.
                return androidx.recyclerview.widget.a.D(child) - layoutParams.leftMargin;
            }
            default: {
                ItemLayoutParams layoutParams = (ItemLayoutParams) child.getLayoutParams();
                ((androidx.recyclerview.widget.a) manager).getClass();
                // Vertical counterpart: H of the child minus topMargin.
                return androidx.recyclerview.widget.a.H(child) - layoutParams.topMargin;
            }
        }
    }

    @Override
    public final int getEnd() {
        switch (this.orientation) {
            case 0:
                // Raw value o with no padding removed; see getEndAfterPadding for the padded end.
                return ((androidx.recyclerview.widget.a) this.layoutManager).o;
            default:
                return ((androidx.recyclerview.widget.a) this.layoutManager).p;
        }
    }

    @Override
    public final int getEndAfterPadding() {
        int orientation = this.orientation;
        Object manager = this.layoutManager;
        switch (orientation) {
            case 0: {
                androidx.recyclerview.widget.a layoutManager = (androidx.recyclerview.widget.a) manager;
                // For example o = 1080 and M() = 24 give 1056.
                return layoutManager.o - layoutManager.M();
            }
            default: {
                androidx.recyclerview.widget.a layoutManager = (androidx.recyclerview.widget.a) manager;
                return layoutManager.p - layoutManager.K();
            }
        }
    }

    @Override
    public final int getEndPadding() {
        switch (this.orientation) {
            case 0:
                // The same M() or K() that getEndAfterPadding subtracts from getEnd.
                return ((androidx.recyclerview.widget.a) this.layoutManager).M();
            default:
                return ((androidx.recyclerview.widget.a) this.layoutManager).K();
        }
    }

    @Override
    public final int getMode() {
        switch (this.orientation) {
            case 0:
                // getModeInOther returns the opposite field, n, for the same orientation.
                return ((androidx.recyclerview.widget.a) this.layoutManager).m;
            default:
                return ((androidx.recyclerview.widget.a) this.layoutManager).n;
        }
    }

    @Override
    public final int getModeInOther() {
        switch (this.orientation) {
            case 0:
                return ((androidx.recyclerview.widget.a) this.layoutManager).n;
            default:
                return ((androidx.recyclerview.widget.a) this.layoutManager).m;
        }
    }

    @Override
    public final int getStartAfterPadding() {
        switch (this.orientation) {
            case 0:
                // L() here, N() otherwise; these are the same paddings getTotalSpace subtracts.
                return ((androidx.recyclerview.widget.a) this.layoutManager).L();
            default:
                return ((androidx.recyclerview.widget.a) this.layoutManager).N();
        }
    }

    @Override
    public final int getTotalSpace() {
        int orientation = this.orientation;
        Object manager = this.layoutManager;
        switch (orientation) {
            case 0: {
                androidx.recyclerview.widget.a layoutManager = (androidx.recyclerview.widget.a) manager;
                // Subtracts both paddings from o: with o = 1080, L() = 16 and M() = 24 the result
                // is 1040, which is also 1056 from getEndAfterPadding minus 16 from
                // getStartAfterPadding.
                return layoutManager.o - layoutManager.L() - layoutManager.M();
            }
            default: {
                androidx.recyclerview.widget.a layoutManager = (androidx.recyclerview.widget.a) manager;
                return layoutManager.p - layoutManager.N() - layoutManager.K();
            }
        }
    }

    @Override
    public final int getTransformedEndWithDecoration(View view) {
        int orientation = this.orientation;
        // tmpRect is one Rect owned by the helper and shared with
        // getTransformedStartWithDecoration; R overwrites it on every call, so only the returned
        // int outlives the call.
        Object rectHolder = this.tmpRect;
        Object manager = this.layoutManager;
        switch (orientation) {
            case 0: {
                androidx.recyclerview.widget.a layoutManager = (androidx.recyclerview.widget.a) manager;
                Rect rect = (Rect) rectHolder;
                // R fills rect for the view; right is read in this branch, bottom in the other.
                layoutManager.R(rect, view);
                return rect.right;
            }
            default: {
                androidx.recyclerview.widget.a layoutManager = (androidx.recyclerview.widget.a) manager;
                Rect rect = (Rect) rectHolder;
                layoutManager.R(rect, view);
                return rect.bottom;
            }
        }
    }

    @Override
    public final int getTransformedStartWithDecoration(View view) {
        int orientation = this.orientation;
        Object rectHolder = this.tmpRect;
        Object manager = this.layoutManager;
        switch (orientation) {
            case 0: {
                androidx.recyclerview.widget.a layoutManager = (androidx.recyclerview.widget.a) manager;
                Rect rect = (Rect) rectHolder;
                // Same shared rect, read at its left or top edge.
                layoutManager.R(rect, view);
                return rect.left;
            }
            default: {
                androidx.recyclerview.widget.a layoutManager = (androidx.recyclerview.widget.a) manager;
                Rect rect = (Rect) rectHolder;
                layoutManager.R(rect, view);
                return rect.top;
            }
        }
    }

    @Override
    public final void offsetChildren(int i) {
        switch (this.orientation) {
            case 0:
                ((androidx.recyclerview.widget.a) this.layoutManager).X(i);
                return;
            default:
                ((androidx.recyclerview.widget.a) this.layoutManager).Y(i);
                return;
        }
    }
}
