package unnamed;

import android.view.animation.Interpolator;

/**
 * The drag auto-scroll curves of SwipeDragCallback: kind 0 grows with the time held (t^5), kind 1
 * with how far the row is out of the list ((t-1)^5 + 1).
 */
public final class ScrollInterpolator implements Interpolator {
    public final int kind;

    public ScrollInterpolator(int kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float t) {
        if (kind == 0) {
            return t * t * t * t * t;
        }
        float s = t - 1.0f;
        return s * s * s * s * s + 1.0f;
    }
}
