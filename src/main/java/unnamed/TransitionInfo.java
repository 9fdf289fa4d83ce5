/*
 * Mutable record pairing a view with its transition name, values, window, spec and running
 * animator.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class TransitionInfo {
    public View view;

    public String transitionName;

    public ViewTransitionValues transition;

    public WindowId windowId;

    public TransitionSpec listener;

    public Animator animator;

}
