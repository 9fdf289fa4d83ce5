/*
 * Copies each frame's animated Float from a ValueAnimator onto the view held by the ViewCallback
 * target. Mode 0 drives the view's alpha, and any other mode drives its scale.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
   public final ViewCallback target;
   public  final int mode;

   public AlphaScaleAnimatorListener( ViewCallback target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void onAnimationUpdate( ValueAnimator valueAnimator) {
      // Only 0 picks alpha; every other mode value falls into the scale branch, which sets X and Y
      // scale to the same number so the view keeps its proportions.
      switch (mode) {
         case 0:
            Object alphaValue = valueAnimator.getAnimatedValue();
            float alpha = (float)((Float)alphaValue).floatValue();
            View variable = (this.target).view;
            variable.setAlpha(alpha);
            break;
         default:
            Object scaleValue = valueAnimator.getAnimatedValue();
            float scale = (float)((Float)scaleValue).floatValue();
            variable = (this.target).view;
            variable.setScaleX(scale);
            variable.setScaleY(scale);
            break;
      }
   }
}
