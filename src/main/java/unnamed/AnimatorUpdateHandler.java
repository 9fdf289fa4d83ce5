/*
 * On each animation frame, feeds the animator's current float into the shared ProgressState
 * through updateState, applies that state to the drawable and invalidates it so the new state is
 * drawn. The cast expects a float-valued animator.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressDrawable drawable;
    public final ProgressState progressState;

    public AnimatorUpdateHandler(ProgressDrawable drawable, ProgressState progressState) {
        this.drawable = drawable;
        this.progressState = progressState;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        ProgressState state = this.progressState;
        ProgressDrawable.updateState(value, state);
        this.drawable.applyState(value, state, false);
        this.drawable.invalidateSelf();
    }
}
