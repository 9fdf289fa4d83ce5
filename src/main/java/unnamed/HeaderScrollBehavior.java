/*
 * Coordinator-layout behavior that sizes and places a scrolling child against an AppBarLayout
 * obtained from the parent for that child, when there is one. onMeasureChild gives a match_parent
 * or wrap_content child the height left beside the app bar plus its scroll range. layoutChild puts
 * the child just under the app bar's bottom and shifts it up by computeOffset. childRect and
 * outRect are reused on every layout, and layoutOffset keeps the child's last gap below the app
 * bar.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;

public abstract class HeaderScrollBehavior extends OffsetBehavior {
    public final Rect childRect = new Rect();
    public final Rect outRect = new Rect();
    public int layoutOffset = 0;
    /**
     * Upper bound for the upward shift computeOffset returns; when zero, no shift is applied.
     */
    public int maxOffset;

    public HeaderScrollBehavior() {
    }

    @Override
    public final boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
        int height = child.getLayoutParams().height;
        // Only MATCH_PARENT (-1) and WRAP_CONTENT (-2) heights are resized; fixed heights and a
        // missing app bar return false so the parent measures the child its usual way.
        if (height == -1 || height == -2) {
            AppBarLayout appBarLayout = AppBarLayout.ScrollingViewBehavior.A(parent.k(child));
            if (appBarLayout != null) {
                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                // A zero-size spec falls back to the parent's current height; insets are added
                // back only when the app bar fits system windows.
                if (availableHeight <= 0) {
                    availableHeight = parent.getHeight();
                } else if (appBarLayout.getFitsSystemWindows()) {
                    WindowInsets2 windowInsets = parent.getLastWindowInsets();
                    if (windowInsets != null) {
                        availableHeight += windowInsets.getSystemWindowInsetTop() + windowInsets.getSystemWindowInsetBottom();
                    }
                }
                int totalHeightUsed = appBarLayout.getMeasuredHeight();
                int targetHeight = availableHeight + appBarLayout.getTotalScrollRange();
                // A SearchBar behavior keeps the full height and moves the child up under the app
                // bar; others drop the app bar's height. With available 1000, app bar 200 and
                // scroll range 150, the target is 1150 for SearchBar and 950 otherwise.
                if (this instanceof SearchBar.ScrollingViewBehavior) {
                    child.setTranslationY(-totalHeightUsed);
                } else {
                    child.setTranslationY(0.0f);
                    targetHeight -= totalHeightUsed;
                }
                // Match parent measures exactly (1073741824 is MeasureSpec.EXACTLY); wrap content
                // uses Integer.MIN_VALUE, MeasureSpec.AT_MOST, as an upper bound.
                parent.r(parentWidthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(targetHeight, height == -1 ? 1073741824 : Integer.MIN_VALUE), child);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        AppBarLayout appBarLayout = AppBarLayout.ScrollingViewBehavior.A(parent.k(child));
        if (appBarLayout != null) {
            BehaviorLayoutParams lp = (BehaviorLayoutParams) child.getLayoutParams();
            int paddingLeft = parent.getPaddingLeft() + lp.leftMargin;
            int paddingTop = appBarLayout.getBottom() + lp.topMargin;
            int paddingRight = parent.getWidth() - parent.getPaddingRight() - lp.rightMargin;
            // The bottom is pushed down by the app bar's bottom, so the container keeps the
            // parent's full inner height while starting below the app bar.
            int paddingBottom = parent.getHeight() - parent.getPaddingBottom() + appBarLayout.getBottom() - lp.bottomMargin;

            Rect containerRect = this.childRect;
            containerRect.set(paddingLeft, paddingTop, paddingRight, paddingBottom);

            WindowInsets2 windowInsets = parent.getLastWindowInsets();
            // Horizontal insets are applied only when the parent fits system windows and the child
            // does not.
            if (windowInsets != null && parent.getFitsSystemWindows() && !child.getFitsSystemWindows()) {
                containerRect.left += windowInsets.getSystemWindowInsetLeft();
                containerRect.right -= windowInsets.getSystemWindowInsetRight();
            }

            int gravity = lp.gravity;
            int absoluteGravity = gravity == 0 ? Gravity.START | Gravity.TOP : gravity;
            
            Gravity.apply(absoluteGravity, child.getMeasuredWidth(), child.getMeasuredHeight(),
                    containerRect, this.outRect, layoutDirection);

            int offsetY = this.computeOffset(appBarLayout);
            
            child.layout(this.outRect.left, this.outRect.top - offsetY, this.outRect.right, this.outRect.bottom - offsetY);
            // Records the gap between the child's unshifted top and the app bar's bottom, normally
            // the top margin; without an app bar it resets to 0.
            this.layoutOffset = this.outRect.top - appBarLayout.getBottom();
        } else {
            parent.q(child, layoutDirection);
            this.layoutOffset = 0;
        }
    }

    public final int computeOffset(View boundary) {
        if (this.maxOffset == 0) {
            return 0;
        }
        float scale = 0.0f;
        if (boundary instanceof AppBarLayout) {
            AppBarLayout appBarLayout = (AppBarLayout) boundary;
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            int downNestedPreScrollRange = appBarLayout.getDownNestedPreScrollRange();
            SheetBehavior behavior = ((BehaviorLayoutParams) appBarLayout.getLayoutParams()).behavior;
            int topAndBottomOffset = 0;
            if (behavior instanceof AppBarLayout.BaseBehavior) {
                topAndBottomOffset = ((AppBarLayout.BaseBehavior) behavior).z();
            }
            // The scale runs from 0 to 1 as the offset goes from minus the scroll range beyond the
            // pre-scroll range up to zero. With range 300, pre-scroll 100, offset -100 and
            // maxOffset 40, scale is 0.5 and the result 20.
            if (downNestedPreScrollRange == 0 || totalScrollRange + topAndBottomOffset > downNestedPreScrollRange) {
                int scrollRange = totalScrollRange - downNestedPreScrollRange;
                if (scrollRange != 0) {
                    scale = 1.0f + (((float) topAndBottomOffset) / ((float) scrollRange));
                }
            }
        }
        // Boundaries that are not AppBarLayout leave scale at 0 and so yield 0; clamp bounds the
        // result by 0 and maxOffset.
        return BindingAdapters.clamp((int) (scale * this.maxOffset), 0, this.maxOffset);
    }

    public HeaderScrollBehavior(int ignored) {
        super(0);
    }
}
