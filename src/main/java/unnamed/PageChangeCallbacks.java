/*
 * Forwards page selection and scroll-state changes to two optional QueryFunction callbacks, boxing
 * the int as an Integer; a null callback drops that event, and scroll offsets are ignored.
 */
package unnamed;

import kotlin.Unit;

public final class PageChangeCallbacks implements PageChangeListener {
    public final QueryFunction selectedCallback;
    public final QueryFunction scrollStateCallback;

    public PageChangeCallbacks(QueryFunction selectedCallback, QueryFunction scrollStateCallback) {
        this.selectedCallback = selectedCallback;
        this.scrollStateCallback = scrollStateCallback;
    }

    @Override // unnamed.PageChangeListener
    public final void onPageScrollStateChanged(int i) {
        QueryFunction callback = this.scrollStateCallback;
        if (callback != null) {
            // The result must be a Unit or null, otherwise the cast throws ClassCastException; the
            // value itself is discarded.
            Unit unit = (Unit) callback.invoke(Integer.valueOf(i));
        }
    }

    @Override // unnamed.PageChangeListener
    public final void onPageScrolled(int i, float offset, int offsetPixels) {
    }

    @Override // unnamed.PageChangeListener
    public final void onPageSelected(int i) {
        QueryFunction callback = this.selectedCallback;
        if (callback != null) {
            Unit unit = (Unit) callback.invoke(Integer.valueOf(i));
        }
    }
}
