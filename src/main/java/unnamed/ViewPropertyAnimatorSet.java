/*
 * Starts and cancels a group of weakly held view animators together. start2 applies the shared
 * duration, interpolator and listener to each animator, starts each view that is still alive and
 * marks the set running. cancel stops every animator only while running. start2 does nothing while
 * the set is running.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public final class ViewPropertyAnimatorSet {

    public final ArrayList animators = new ArrayList();
    public final AnimatorSetListener updateListener =  new AnimatorSetListener(this);
    /**
     * Despite its name, a value of 0 or more is passed to each animator's setDuration2. The
     * default -1 leaves durations unchanged.
     */
    public long startDelay = -1;

    public Interpolator interpolator;
    public boolean running;
    public ViewAnimatorListener listener;

    public final void start2() {
        if (!this.running) {
            ArrayList arrayList = this.animators;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                WeakViewAnimator animator = (WeakViewAnimator) arrayList.get(i);
                if (this.startDelay >= 0) {
                    animator.setDuration2(this.startDelay);
                }
                if (this.interpolator != null) {
                    Interpolator interpolator = this.interpolator;
                    // A view that has already been collected yields null and is skipped, but its
                    // animator stays in the list.
                    View view = (View) animator.viewRef.get();
                    if (view != null) {
                        view.animate().setInterpolator(interpolator);
                    }
                }
                if (this.listener != null) {
                    // The set's own updateListener is attached, not listener, and only when
                    // listener is non-null.
                    animator.setAnimationListener(this.updateListener);
                }
                View view2 = (View) animator.viewRef.get();
                if (view2 != null) {
                    view2.animate().start();
                }
            }
            // The set is marked running even when the list is empty or every view was collected.
            this.running = true;
        }
    }

    public final void cancel() {
        if (this.running) {
            ArrayList arrayList = this.animators;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ((WeakViewAnimator) arrayList.get(i)).cancelAnimation();
            }
            // After this, start2 may run the whole group again.
            this.running = false;
        }
    }
}
