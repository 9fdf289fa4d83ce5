/*
 * When a slide animation ends, puts the owner's target view back at zero horizontal translation
 * and calls applyOffset with zero plus the direction and position captured at construction.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TranslationResetListener extends AnimatorListenerAdapter {
    public final boolean forward;
    public final SlideAnimator owner;
    public final int position;

    public TranslationResetListener(SlideAnimator owner, boolean forward, int position) {
        this.owner = owner;
        this.forward = forward;
        this.position = position;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        SlideAnimator owner = this.owner;
        // onAnimationEnd also runs after a cancel, so a cancelled slide is reset as well.
        owner.targetView.setTranslationX(0.0f);
        owner.applyOffset(0.0f, this.forward, this.position);
    }
}
