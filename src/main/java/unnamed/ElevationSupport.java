/*
 * Reads and sets a view's elevation through ViewCompat's static helpers; the class holds no state
 * and cannot be instantiated.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/** A view's elevation, through ViewCompat. */
public final class ElevationSupport {

    private ElevationSupport() {
    }

    public static float getElevation(View view) {
        return ViewCompat.getElevation(view);
    }

    public static void setElevation(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }
}
