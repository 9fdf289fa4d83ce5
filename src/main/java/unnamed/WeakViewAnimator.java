package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.lang.ref.WeakReference;

/**
 * A utility class that wraps a View in a WeakReference and
 * provides safe access to ViewPropertyAnimator chaining
 * without leaking the context.
 */
public final class WeakViewAnimator {
    /**
     * Held weakly, so once the view is collected every method does nothing.
     */
    public final WeakReference viewRef;

    public WeakViewAnimator(View view) {
        this.viewRef = new WeakReference(view);
    }

    /**
     * Sets the target alpha (transparency) for the animation.
     */
    public final void setAlpha(float alpha) {
        View vuew = (View) this.viewRef.get();
        if (vuew != null) {
            // animate() returns the view's single animator, so settings made through separate
            // calls here combine on it.
            vuew.animate()
                    .alpha(alpha);
        }
    }

    /**
     * Cancels any ongoing View animations.
     */
    public final void cancelAnimation() {
        View vuew = (View) this.viewRef.get();
        if (vuew != null) {
            // Cancelling also needs a live view; a collected view has nothing left to stop.
            vuew.animate()
                    .cancel();
        }
    }

    /**
     * Sets the duration of the animation in milliseconds.
     */
    public final void setDuration(long duration) {
        View vuew = (View) this.viewRef.get();
        if (vuew != null) {
            vuew.animate()
                    .setDuration(duration);
        }
    }

    /**
     * Sets a listener on the animation, or clears it when null.
     */
    public final void setAnimationListener(ViewAnimationListener listener) {
        View vuew = (View) this.viewRef.get();
        if (vuew != null) {
            // The bridge also receives the view. The listener stays on the view's animator for
            // later animations until cleared with null.
            if (listener != null) {
                ViewPropertyAnimator animator = vuew.animate();
                AnimatorListenerBridge callback = new AnimatorListenerBridge(listener, vuew);
                animator.setListener(callback);
            } else {
                vuew.animate().setListener(null);
            }
        }
    }

    /**
     * Sets a target translation Y offset for the animation.
     */
    public final void setTranslationY(float translationY) {
        View vuew = (View) this.viewRef.get();
        if (vuew != null) {
            vuew.animate()
                    .translationY(translationY);
        }
    }
}
