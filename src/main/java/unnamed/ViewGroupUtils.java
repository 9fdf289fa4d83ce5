/*
 * Static helpers that call ViewGroup.getChildDrawingOrder and ViewGroup.suppressLayout directly on
 * the given group.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ViewGroupUtils {
    public static int getChildDrawingOrder(ViewGroup viewGroup, int i) {
        return viewGroup.getChildDrawingOrder(i);
    }

    public static void setSuppressLayout(ViewGroup viewGroup, boolean suppress) {
        viewGroup.suppressLayout(suppress);
    }
}
