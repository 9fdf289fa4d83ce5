package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Animation end listener, picked by kind. Kind 10: a finished PauseDrawable toggle flips its
 * direction, so the next toggle animates back.
 */
public final class AnimatorListener2 extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimatorListener2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        PauseDrawable drawable = (PauseDrawable) this.target;
        drawable.reversed = !drawable.reversed;
    }
}
