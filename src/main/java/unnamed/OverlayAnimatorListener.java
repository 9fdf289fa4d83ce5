package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import brisarix.android.rss.reader.R;

/**
 * Keeps a view in a group's overlay while an animator and a transition run, and removes it
 * again when they end or are cancelled.
 */
public final class OverlayAnimatorListener extends AnimatorListenerAdapter implements TransitionListener {
  public final VisibilityTransition animator;
  public final ViewGroup overlayHost;
  public final View overlayView;
  public final View tagTarget;
  /**
   * Starts true, so the view counts as already in the overlay when the listener is created.
   */
  public boolean overlayAdded;

  public OverlayAnimatorListener(VisibilityTransition animator,
      ViewGroup overlayHost, View overlayView, View tagTarget) {
    this.animator = animator;
    this.overlayHost = overlayHost;
    this.overlayView = overlayView;
    this.tagTarget = tagTarget;
    this.overlayAdded = true;
  }

  @Override
  public void onTransitionStart(Transition transition) {
  }

  @Override
  public void onTransitionPause(Transition transition) {
  }

  @Override
  public void onTransitionEnd(Transition transition) {
    transition.removeListener(this);
  }

  @Override
  public void onTransitionResume(Transition transition) {
  }

  @Override
  public void onTransitionCancel(Transition transition) {
    // The view is removed only while it is still added, so later calls do not remove it twice.
    if (overlayAdded) {
      removeOverlayView();
    }
  }

  /**
   * Clears the saved tag and detaches the view, and always resets overlayAdded.
   */
  public void removeOverlayView() {
    tagTarget.setTag(R.id.save_overlay_view, null);
    overlayHost.getOverlay().remove(overlayView);
    overlayAdded = false;
  }

  @Override
  public void onAnimationEnd(Animator animator, boolean isReverse) {
    // A reversed end leaves the view in place; a forward end removes it.
    if (!isReverse) {
      removeOverlayView();
    }
  }

  @Override
  public void onAnimationPause(Animator animator) {
    // Pause detaches the view but keeps the tag and overlayAdded, so resume can re-add it.
    overlayHost.getOverlay().remove(overlayView);
  }

  @Override
  public void onAnimationResume(Animator animator) {
    // Re-add the overlay view if it is detached; if it already has a parent, cancel the transition.
    if (overlayView.getParent() == null) {
      overlayHost.getOverlay().add(overlayView);
    } else {
      this.animator.cancel();
    }
  }

  @Override
  public void onAnimationStart(Animator animator, boolean isReverse) {
    // On a reversed start the view is tagged and put back into the overlay.
    if (isReverse) {
      tagTarget.setTag(R.id.save_overlay_view, overlayView);
      overlayHost.getOverlay().add(overlayView);
      overlayAdded = true;
    }
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    // This overload removes the view whatever the direction.
    removeOverlayView();
  }
}
