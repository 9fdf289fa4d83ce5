/*
 * Static entry that passes a view's four edge coordinates straight to ViewBoundsHelper.setBounds.
 */
package unnamed;

import android.view.View;

public abstract class ViewLayoutHelper {
    public static void layoutView(View view, int left, int top, int right, int bottom) {
        ViewBoundsHelper.setBounds(view, left, top, right, bottom);
    }
}
