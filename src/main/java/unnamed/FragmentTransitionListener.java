/*
 * Finishes a fragment's animator-driven transition once the animator ends. It releases the view
 * from the container's pending transition and, when hiding, applies the operation's state to the
 * view. It then signals the completer and logs when FragmentManager logging at level 2 is on.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public final class FragmentTransitionListener extends AnimatorListenerAdapter {
    public final FragmentState operation;
    public final boolean isHide;
    public final FragmentAnimationLoader completer;
    public final ViewHolderFactory fragment;
    public final View view;

    public FragmentTransitionListener(ViewHolderFactory fragment, View view, boolean z, FragmentState operation, FragmentAnimationLoader completer) {
        this.fragment = fragment;
        this.view = view;
        this.isHide = z;
        this.operation = operation;
        this.completer = completer;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        animator.getClass();
        ViewGroup container = this.fragment.container;
        View view = this.view;
        // endViewTransition lets the container actually detach a view it kept attached for the
        // animation.
        container.endViewTransition(view);
        if(this.isHide) {
            int state = this.operation.state;
            view.getClass();
            PreferenceWriter.applyState(view, state);
        }
        this.completer.complete();
        if(FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + this.operation + " has ended.");
        }
    }
}
