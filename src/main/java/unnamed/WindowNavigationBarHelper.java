/*
 * Window insets helper that reports the light navigation bar state by testing bit 16 of the
 * window's system bars appearance. Its setter delegates to InsetsHelper.setTransientBarsBehavior
 * on the same window.
 */
package unnamed;

import android.view.Window;

public final class WindowNavigationBarHelper extends WindowInsetsBase {

    @Override
    public final boolean isLightNavigationBar() {
        return (InsetsHelper.getSystemBarsAppearance(window) & 16) != 0;
    }

    @Override
    public final void setLightNavigationBar() {
        InsetsHelper.setTransientBarsBehavior(window);
    }

    public WindowNavigationBarHelper(Window window, WindowCallback windowCallback) {
        super(window, windowCallback);
    }
}
