/*
 * Static pass-throughs to the Android WindowInsets, WindowInsetsAnimation and
 * WindowInsetsController APIs, with no state of their own. The type getters return bit masks that
 * callers hand to getInsets, getInsetsIgnoringVisibility, setInsets or createAnimation. The
 * animation helpers build a WindowInsetsAnimation and its Bounds, then read or move its progress.
 * The controller helpers work on a controller obtained from getInsetsController and change system
 * bar appearance or behavior through it. setLightNavigationBars and clearLightNavigationBars pass
 * the flag itself as the mask, so the two undo each other without touching the other appearance
 * bits.
 */
package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class InsetsHelper {
    public static void clearLightNavigationBars(WindowInsetsController windowInsetsController) {
        // setSystemBarsAppearance only changes the bits named in the mask, so passing 0 with mask
        // 16 clears that single flag and leaves every other appearance flag as it was.
        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static int getMandatorySystemGesturesType() {
        return WindowInsets.Type.mandatorySystemGestures();
    }

    public static int getTappableElementType() {
        return WindowInsets.Type.tappableElement();
    }

    public static int getDisplayCutoutType() {
        return WindowInsets.Type.displayCutout();
    }

    public static float getInterpolatedFraction(WindowInsetsAnimation windowInsetsAnimation) {
        return windowInsetsAnimation.getInterpolatedFraction();
    }

    public static int getStatusBarsType() {
        return WindowInsets.Type.statusBars();
    }

    public static int getTypeMask(WindowInsetsAnimation windowInsetsAnimation) {
        return windowInsetsAnimation.getTypeMask();
    }

    public static int getSystemBarsAppearance(WindowInsetsController windowInsetsController) {
        return windowInsetsController.getSystemBarsAppearance();
    }

    public static long getDurationMillis(WindowInsetsAnimation windowInsetsAnimation) {
        return windowInsetsAnimation.getDurationMillis();
    }

    /**
     * The mask may join several type bits with |, for example getStatusBarsType() |
     * getNavigationBarsType(), to ask for both kinds of bar in one call.
     */
    public static Insets getInsets(WindowInsets windowInsets, int i) {
        return windowInsets.getInsets(i);
    }

    public static Insets getLowerBound(WindowInsetsAnimation.Bounds bounds) {
        return bounds.getLowerBound();
    }

    /**
     * Returning this from an insets listener marks the insets as used up, so they are not passed
     * on to child views.
     */
    public static WindowInsets getConsumedInsets() {
        return WindowInsets.CONSUMED;
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets insets, Insets insets2) {
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }

    /**
     * The arguments are the type mask, the interpolator and the duration in milliseconds;
     * getInterpolatedFraction later reads its progress through that interpolator.
     */
    public static WindowInsetsAnimation createAnimation(int i, Interpolator interpolator, long j) {
        return new WindowInsetsAnimation(i, interpolator, j);
    }

    /**
     * Throws ClassCastException when the object is not a WindowInsetsAnimation, so callers should
     * only pass objects the platform handed them as animations.
     */
    public static WindowInsetsAnimation castToAnimation(Object obj) {
        return (WindowInsetsAnimation) obj;
    }

    public static WindowInsetsController getInsetsController(Window window) {
        return window.getInsetsController();
    }

    public static void noop() {
    }

    /**
     * A view holds one such callback, so each call replaces the callback set before.
     */
    public static void setAnimationCallback(View view, InsetsAnimationCallback insetsAnimationCallback) {
        view.setWindowInsetsAnimationCallback(insetsAnimationCallback);
    }

    public static void setInsets(WindowInsets.Builder builder, int i, Insets insets) {
        builder.setInsets(i, insets);
    }

    /**
     * Moves the animation's progress by hand; getFraction returns the value set here, and
     * getInterpolatedFraction maps it through the interpolator.
     */
    public static void setFraction(WindowInsetsAnimation windowInsetsAnimation, float f) {
        windowInsetsAnimation.setFraction(f);
    }

    public static void clearSystemBarsAppearance(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 0);
    }

    public static float getAlpha(WindowInsetsAnimation windowInsetsAnimation) {
        return windowInsetsAnimation.getAlpha();
    }

    public static int getNavigationBarsType() {
        return WindowInsets.Type.navigationBars();
    }

    /**
     * Unlike getInsets, reports the size the bars would take even while they are hidden.
     */
    public static Insets getInsetsIgnoringVisibility(WindowInsets windowInsets, int i) {
        return windowInsets.getInsetsIgnoringVisibility(i);
    }

    public static Insets getUpperBound(WindowInsetsAnimation.Bounds bounds) {
        return bounds.getUpperBound();
    }

    public static void setTransientBarsBehavior(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsBehavior(2);
    }

    public static float getFraction(WindowInsetsAnimation windowInsetsAnimation) {
        return windowInsetsAnimation.getFraction();
    }

    public static int getCaptionBarType() {
        return WindowInsets.Type.captionBar();
    }

    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        // Sets bit 16 and, because the mask is also 16, touches no other appearance flag.
        windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static int getSystemGesturesType() {
        return WindowInsets.Type.systemGestures();
    }
}
