/*
 * Part of the Alerter library (com.tapadoo.alerter, not served), which the first commit holds only
 * in part (AlertDialogContentSize, ViewAnimationListener kind 2): the banner view's base, with the
 * screen height and the system bars' heights it keeps clear of.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class AlertOverlayView extends FrameLayout {

    public AlertOverlayView(Context context) {
        super(context);
    }

    /** One of the banner's views by id. */
    public View findCachedViewById(int id) {
        return findViewById(id);
    }

    public static int screenHeight(AlertOverlayView view) {
        return view.getResources().getDisplayMetrics().heightPixels;
    }

    public static int topInset(AlertOverlayView view) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        return insets == null ? 0 : insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
    }

    public static int bottomInset(AlertOverlayView view) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        return insets == null ? 0 : insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
    }
}
