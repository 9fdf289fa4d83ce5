/*
 * Keeps a view visible while a transition or animation runs, then applies the target visibility at
 * the end while holding the parent's layout suppressed. It listens to both transition and animator
 * events. canceled, set by an animator cancel, stops later visibility changes, and suppressLayout
 * records its last state to skip repeated calls.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter implements TransitionListener {

    public final View view;
    public final int visibility;
    public final ViewGroup parent;
    public final boolean suppressible;
    public boolean canceled = false;
    public boolean suppressed;

    public VisibilityAnimatorListener(View view, int visibility) {
        this.view = view;
        this.visibility = visibility;
        // The parent is read once here; if the view has no parent, suppression and invalidation
        // are skipped.
        this.parent = (ViewGroup) view.getParent();
        this.suppressible = true;
        // Suppression starts as soon as the listener is built.
        this.suppressLayout(true);
    }

    @Override
    public final void onTransitionCancel(Transition transition) {}

    @Override
    public final void onTransitionStart(Transition transition) {
        this.suppressLayout(true);
        if (!this.canceled) {
            // The view is forced VISIBLE during the run so it can be seen while animating.
            TransitionProperties.setTransitionVisibility(this.view, View.VISIBLE);
        }
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // Only detaches the listener; the final visibility is applied by the animator end
        // callbacks.
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionPause(Transition transition) {
        // Pause applies the target visibility and releases layout; resume undoes both.
        this.suppressLayout(false);
        if (!this.canceled) {
            TransitionProperties.setTransitionVisibility(this.view, this.visibility);
        }
    }

    @Override
    public final void onTransitionResume(Transition transition) {
        this.suppressLayout(true);
        if (!this.canceled) {
            TransitionProperties.setTransitionVisibility(this.view, View.VISIBLE);
        }
    }

    public final void suppressLayout(boolean suppress) {
        // suppressed changes only when a parent exists, so with no parent every call stays a
        // no-op.
        if (this.suppressible && this.suppressed != suppress) {
            ViewGroup parent = this.parent;
            if (parent != null) {
                this.suppressed = suppress;
                ChannelClosed.setLayoutSuppressed(parent, suppress);
            }
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.canceled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        // A reversed end leaves visibility and suppression as they are; only a forward end applies
        // the target.
        if (!isReverse) {
            if (!this.canceled) {
                TransitionProperties.setTransitionVisibility(this.view, this.visibility);
                View parent = this.parent;
                if (parent != null) {
                    parent.invalidate();
                }
            }
            // Layout is released even after a cancel, though visibility is then left unchanged.
            this.suppressLayout(false);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {}

    @Override
    public final void onAnimationStart(Animator animator, boolean isReverse) {
        // Playing in reverse makes the view VISIBLE again and redraws the parent.
        if (isReverse) {
            TransitionProperties.setTransitionVisibility(this.view, View.VISIBLE);
            View parent = this.parent;
            if (parent != null) {
                parent.invalidate();
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {}

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.canceled) {
            TransitionProperties.setTransitionVisibility(this.view, this.visibility);
            View parent = this.parent;
            if (parent != null) {
                parent.invalidate();
            }
        }
        this.suppressLayout(false);
    }
}
