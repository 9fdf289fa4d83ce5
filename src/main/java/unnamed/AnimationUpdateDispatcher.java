/*
 * Routes each frame of a ValueAnimator to one of fourteen branches, picked by the integer code
 * fixed at construction. The target is stored as a plain Object and cast in onAnimationUpdate
 * according to that code, so the caller must pair each code with the matching target class or the
 * first frame throws ClassCastException. Several branches copy the frame's values into a state
 * object owned by the target and then, if a listener is set, pass that same object to
 * onValueUpdated. The others write a view property, a fraction or a callback directly.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Shared animator update listener; {@link #type} selects which target is updated.
 */
public final class AnimationUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Selects the branch: 0 to 12 pick specific cases, and any other value, including negatives,
     * falls to the default branch.
     */
    public final int type;
    /**
     * Its runtime class must match the branch chosen by type.
     */
    public final Object target;

    /**
     * Arguments come target first and code second, the reverse of the field order.
     */
    public AnimationUpdateDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Every branch ends in return, so no case falls through to the next.
        switch (this.type) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                SheetBackgroundDrawable sheetBackground = bottomSheetBehavior.j;
                // When this field on the behavior is null, the frame is dropped without error.
                if (sheetBackground != null) {
                    sheetBackground.setInterpolation(floatValue);
                    return;
                }
                return;
            case 1:
                ((CollapsingToolbarLayout) this.target).setScrimAlpha(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            case 2:
                ColorTransitionAnimator colorTransitionAnimator = (ColorTransitionAnimator) this.target;
                // getAnimatedValue(String) reads a named PropertyValuesHolder and yields null when
                // no holder has that name, so intValue would throw NullPointerException; the
                // animator must be built with both names.
                int intValue = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_COLOR")).intValue();
                int intValue2 = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_COLOR_REVERSE")).intValue();
                // The animator's shared state is cast to Bounds2 here, while branches 8 and 9 cast
                // the same field to other classes, so the code must fit the state the animator was
                // created with.
                Bounds2 bounds2 = (Bounds2) colorTransitionAnimator.animationState;
                bounds2.color = intValue;
                bounds2.colorReverse = intValue2;
                AnimationValueListener listener = colorTransitionAnimator.updateListener;
                // The state is updated even without a listener, so it always holds the latest
                // frame.
                if (listener != null) {
                    listener.onValueUpdated(bounds2);
                    return;
                }
                return;
            case 3:
                ((ProgressHolder) this.target).fraction = valueAnimator.getAnimatedFraction();
                return;
            case 4:
                // Scales a 0 to 1 float to an 8-bit alpha and truncates: 0.5 gives 127.5, stored
                // as 127, while 1.0 gives 255.
                int floatValue2 = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
                ScrollbarController scrollbar = (ScrollbarController) this.target;
                scrollbar.verticalThumb.setAlpha(floatValue2);
                scrollbar.verticalTrack.setAlpha(floatValue2);
                // The list must redraw for the new thumb and track alpha to appear.
                scrollbar.recyclerView.invalidate();
                return;
            case 5:
                RectHolder rectHolder = (RectHolder) this.target;
                // All six named holders are required here, and any missing one throws during
                // unboxing.
                int intValue3 = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_COLOR")).intValue();
                int intValue4 = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_COLOR_REVERSE")).intValue();
                int intValue5 = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_RADIUS")).intValue();
                int intValue6 = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_RADIUS_REVERSE")).intValue();
                int intValue7 = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_STROKE")).intValue();
                int intValue8 = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_STROKE_REVERSE")).intValue();
                // Writes into the holder's existing Bounds in place, so the listener receives the
                // same instance each frame and must copy it to keep earlier values.
                Bounds bounds = rectHolder.value;
                bounds.color = intValue3;
                bounds.colorReverse = intValue4;
                bounds.radius = intValue5;
                bounds.radiusReverse = intValue6;
                bounds.stroke = intValue7;
                bounds.strokeReverse = intValue8;
                AnimationValueListener listener2 = rectHolder.updateListener;
                if (listener2 != null) {
                    listener2.onValueUpdated(bounds);
                    return;
                }
                return;
            case 6:
                ((ProgressTarget) this.target).fraction = valueAnimator.getAnimatedFraction();
                return;
            case 7:
                ScaleHolder scaleHolder = (ScaleHolder) this.target;
                int intValue9 = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_COLOR")).intValue();
                int intValue10 = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_COLOR_REVERSE")).intValue();
                // Scale is cast to Integer, so these holders must animate ints; a float holder
                // would fail the cast.
                int intValue11 = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_SCALE")).intValue();
                int intValue12 = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_SCALE_REVERSE")).intValue();
                ScaleBounds scaleBounds = scaleHolder.value;
                scaleBounds.color = intValue9;
                scaleBounds.colorReverse = intValue10;
                scaleBounds.scale = intValue11;
                scaleBounds.scaleReverse = intValue12;
                AnimationValueListener listener3 = scaleHolder.updateListener;
                if (listener3 != null) {
                    listener3.onValueUpdated(scaleBounds);
                    return;
                }
                return;
            case 8:
                ColorTransitionAnimator colorTransitionAnimator2 = (ColorTransitionAnimator) this.target;
                int intValue13 = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_COORDINATE")).intValue();
                // Only the forward coordinate is read, unlike branch 9, which also requires the
                // reverse holder.
                CoordinateBounds coordinateBounds = (CoordinateBounds) colorTransitionAnimator2.animationState;
                coordinateBounds.coordinate = intValue13;
                AnimationValueListener listener4 = colorTransitionAnimator2.updateListener;
                if (listener4 != null) {
                    listener4.onValueUpdated(coordinateBounds);
                    return;
                }
                return;
            case 9:
                ColorTransitionAnimator colorTransitionAnimator3 = (ColorTransitionAnimator) this.target;
                int intValue14 = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_COORDINATE")).intValue();
                int intValue15 = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_COORDINATE_REVERSE")).intValue();
                IntPair intPair = (IntPair) colorTransitionAnimator3.animationState;
                intPair.startIndex = intValue14;
                intPair.endIndex = intValue15;
                AnimationValueListener listener5 = colorTransitionAnimator3.updateListener;
                if (listener5 != null) {
                    listener5.onValueUpdated(intPair);
                    return;
                }
                return;
            case 10:
                TranslationHolder translationHolder = (TranslationHolder) this.target;
                // Ignores the animator's value and reports the view's current translationY with
                // the stored extra, so the callback sees where the view actually sits.
                translationHolder.onTranslation.invoke(translationHolder.translatedView.getTranslationY(), translationHolder.extra);
                return;
            case 11:
                ((TextInputLayout) this.target).G0.A((Float) valueAnimator.getAnimatedValue());
                return;
            case 12:
                float floatValue3 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // The target must be a TextView even though only View scaling is used.
                View view = (TextView) this.target;
                // Equal X and Y scale keeps the view's proportions.
                view.setScaleX(floatValue3);
                view.setScaleY(floatValue3);
                return;
            default:
                // Reached for every code outside 0 to 12, so a wrong code lands here and fails the
                // cast unless the target is an IndicatorHolder.
                IndicatorHolder indicatorHolder = (IndicatorHolder) this.target;
                IndicatorState indicatorState = indicatorHolder.value;
                // Takes the first holder's value, which must be an Integer.
                indicatorState.animatedValue = (Integer) valueAnimator.getAnimatedValue();
                AnimationValueListener listener6 = indicatorHolder.updateListener;
                if (listener6 != null) {
                    listener6.onValueUpdated(indicatorState);
                    return;
                }
                return;
        }
    }
}
