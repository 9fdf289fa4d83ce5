/*
 * Forwards a view's elevation reads and writes to ViewPropertyCompat, adding no logic.
 */
package unnamed;

import android.view.View;

/**
 * Static helpers for a view's elevation.
 */
public abstract class ViewElevation {

  public static void setElevation(View view, float elevation) {
    ViewPropertyCompat.setElevation(view, elevation);
  }

  public static float getElevation(View view) {
    return ViewPropertyCompat.getElevation(view);
  }

}
