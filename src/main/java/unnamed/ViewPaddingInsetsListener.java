/*
 * Applies window insets to one view by adding them to the base padding and height captured at
 * construction. Because it starts from the base values each time, repeated inset dispatches do not
 * add up. Bottom padding is kept as it is, and the insets are returned unconsumed.
 */
package unnamed;

import android.view.View;

public final class ViewPaddingInsetsListener implements ResultListener {
    public final int height;
    public final View view;
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;

    public ViewPaddingInsetsListener(View view, int height, int paddingLeft, int paddingTop, int paddingRight) {
        this.height = height;
        this.view = view;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
    }

    // Grows the view's height (when set) and its left, top and right padding by the insets.
    @Override
    public final WindowInsets2 onApplyWindowInsets(View hostView, WindowInsets2 windowInsets) {
        InsetsCompat insets = windowInsets.impl.getInsets(519);
        int topInset = insets.top;
        View view = this.view;
        int baseHeight = this.height;
        // A negative base height turns resizing off. For example, a base of 56 with a top inset of
        // 24 sets the height to 80.
        if (baseHeight >= 0) {
            view.getLayoutParams().height = baseHeight + topInset;
            // Setting the mutated params again makes the view request a new layout.
            view.setLayoutParams(view.getLayoutParams());
        }
        view.setPadding(
                paddingLeft + insets.left,
                paddingTop + insets.top,
                paddingRight + insets.right,
                view.getPaddingBottom()
        );
        return windowInsets;
    }
}
