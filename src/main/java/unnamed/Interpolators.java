/*
 * Shared interpolator instances plus helpers that interpolate floats and ints between two ends.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class Interpolators {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();

    public static final EasingInterpolator easeInInterpolator = new EasingInterpolator(1);

    public static final EasingInterpolator easeOutInterpolator = new EasingInterpolator(0);

    public static final EasingInterpolator easeInOutInterpolator = new EasingInterpolator(2);

    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static float lerp(float a, float b, float p) {
        return StringUtils.interpolate(b, a, p, a);
    }

    /**
     * Returns a at or below e0 and b at or above e1, so equal edges never reach the division. In
     * between, x is scaled into 0..1: for a=0, b=10, e0=2, e1=4 and x=3, it calls lerp(0, 10,
     * 0.5).
     */
    public static float lerpClamped(float a, float b, float e0, float e1, float x) {
        if (x <= e0) { return a; }
        if (x >= e1) { return b; }
        return lerp(a, b, (x - e0) / (e1 - e0));
    }

    /**
     * For a=10, b=20 and p=0.25, the result is round(2.5)=3 plus 10, which is 13.
     */
    public static int lerpInt(int a, float p, int b) {
        return Math.round(p * (b - a)) + a;
    }
}
