/*
 * Listens to a fragment animation and, when it ends, posts a follow-up task on the container view,
 * passing the container, the view and the animation info. Start and end are logged only when
 * FragmentManager logging at level 2, verbose, is enabled.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

public final class FragmentAnimationListener implements Animation.AnimationListener {
  public final FragmentState operation;
  public final ViewHolderFactory container;
  public final View view;
  public final FragmentAnimationLoader info;

  public FragmentAnimationListener(FragmentAnimationLoader animationInfo, ViewHolderFactory container, FragmentState operation, View view) {
    this.operation = operation;
    this.container = container;
    this.view = view;
    this.info = animationInfo;
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }

  @Override
  public void onAnimationStart(Animation animation) {
    if (FragmentManager.isLoggingEnabled(2)) {
      Log.v("FragmentManager", "Animation from operation " + this.operation + " has reached onAnimationStart.");
    }

  }

  @Override
  public void onAnimationEnd(Animation animation) {
    ViewHolderFactory container = this.container;
    // Posting defers the task to a later pass of the view's message queue, outside this callback.
    container.containerView.post(new BackgroundTask2(container, view, info, 11));
    if (FragmentManager.isLoggingEnabled(2)) {
      Log.v("FragmentManager", "Animation from operation " + this.operation + " has ended.");
    }

  }
}
