/*
 * Declares the nested-scroll hooks for a parent view: start, accept, pre-scroll, scroll and stop.
 * Each hook takes an input type.
 */
package unnamed;

import android.view.View;

public interface NestedScrollingCallbacks {
   boolean onStartNestedScroll(View child, View target, int axes, int type);

    void onNestedScrollAccepted(View child, View target, int axes, int type);

    void onStopNestedScroll(View target, int type);

    /**
     * consumed is an output array that the implementer fills with the distances it takes before
     * the child scrolls.
     */
    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);
}
