/*
 * Builds 350 ms accelerate-decelerate ValueAnimators whose update listener is an
 * AnimationUpdateDispatcher, picking the dispatcher kind from type. It also supplies
 * ARGB-evaluated color values and seeks by fraction of the duration.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class ColorTransitionAnimator extends BaseAnimator {
    /**
     * Set only by the one-argument constructor; the two-argument constructor leaves it null.
     */
    public AnimationState animationState;
    public int endColor;
    public final int type;
    public int startColor;

    public ColorTransitionAnimator(RequestOptions requestOptions) {
        super(requestOptions);
        this.type = 0;
        this.animationState = new DefaultAnimationState();
    }

    @Override
    public Animator buildAnimator() {
        // Type 0 uses createColorAnimator with dispatcher kind 2, type 1 uses kind 8 and any other
        // type uses kind 9.
        int i = this.type;
        if (i != 0) {
            if (i != 1) {
                ValueAnimator valueAnimator = new ValueAnimator();
                valueAnimator.setDuration(350L);
                valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                valueAnimator.addUpdateListener(new AnimationUpdateDispatcher(this, 9));
                return valueAnimator;
            }
            ValueAnimator valueAnimator2 = new ValueAnimator();
            valueAnimator2.setDuration(350L);
            valueAnimator2.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator2.addUpdateListener(new AnimationUpdateDispatcher(this, 8));
            return valueAnimator2;
        }
        return createColorAnimator();
    }

    public ValueAnimator createColorAnimator() {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(350L);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new AnimationUpdateDispatcher(this, 2));
        return valueAnimator;
    }

    /**
     * With startColor red and endColor blue, z true yields "ANIMATION_COLOR_REVERSE" from blue to
     * red, and false yields "ANIMATION_COLOR" from red to blue.
     */
    public PropertyValuesHolder createColorValues(boolean z) {
        PropertyValuesHolder ofInt;
        if (z) {
            ofInt = PropertyValuesHolder.ofInt("ANIMATION_COLOR_REVERSE", this.endColor, this.startColor);
        } else {
            ofInt = PropertyValuesHolder.ofInt("ANIMATION_COLOR", this.startColor, this.endColor);
        }
        // ArgbEvaluator blends each channel separately; plain int interpolation of packed ARGB
        // would pass through unrelated colors.
        ofInt.setEvaluator(new ArgbEvaluator());
        return ofInt;
    }

    public BaseAnimator setProgress(float f) {
        if (this.animator == null) {
            return this;
        }
        // f is a fraction of the duration: with duration 350, f 0.5 seeks to 175 ms.
        long duration = (long) (f * this.duration);
        // Seeks only once values have been assigned to the animator; until then the call does
        // nothing and still returns this.
        if (((ValueAnimator) this.animator).getValues() != null && ((ValueAnimator) this.animator).getValues().length > 0) {
            ((ValueAnimator) this.animator).setCurrentPlayTime(duration);
        }
        return this;
    }

    public ColorTransitionAnimator(RequestOptions requestOptions, int i) {
        super(requestOptions);
        this.type = i;
    }
}
