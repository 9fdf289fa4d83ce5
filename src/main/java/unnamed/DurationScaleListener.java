/*
 * Forwards animator duration-scale changes into the AnimatorScale held as the crash context's
 * target.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
   public final CrashContext crashContext;

   public DurationScaleListener(CrashContext crashContext) {
      this.crashContext = crashContext;
   }

   /**
    * The target is cast on each change, so it must be an AnimatorScale whenever the scale changes.
    */
   @Override
   public final void onChanged(float scale) {
      ((AnimatorScale) this.crashContext.target).durationScale = scale;
   }
}
