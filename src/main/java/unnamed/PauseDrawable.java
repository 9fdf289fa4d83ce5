/*
 * Draws two white bars and animates them as progress moves between 0 and 1. Along the way each
 * bar's width is blended toward barHeight / 1.75, the gap closes, one top corner of each bar
 * slants, the pair shifts right and turns a quarter turn. animateToggle drives progress through an
 * ObjectAnimator on PROGRESS_PROPERTY, and draw rebuilds both paths from progress on every frame.
 * draw centers the result using the size stored by onBoundsChange.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.DecelerateInterpolator;

import brisarix.android.rss.reader.R;

public final class PauseDrawable extends Drawable {

    //--------------------------------------------------------------------------------------------//
    //------------------------------ STATIC FIELDS
    //--------------------------------------------------------------------------------------------//

    public final static IndexedProperty PROGRESS_PROPERTY = new IndexedProperty(10, Float.class, "progress");

    /**
     * Divides barHeight to give the bar width that draw blends toward, e.g. barHeight 28 px gives
     * 16 px.
     */
    private final static float PAUSE_GROW_FACTOR = 1.75f;


    //--------------------------------------------------------------------------------------------//
    //------------------------------ STATIC METHODS
    //--------------------------------------------------------------------------------------------//

    public static float lerp(float startValue, float endValue, float fraction) {
        return Interpolation.mix(endValue, startValue, fraction, startValue);
    }


    //--------------------------------------------------------------------------------------------//
    //------------------------------ INSTANCE FIELDS
    //--------------------------------------------------------------------------------------------//

    public final Path leftBarPath = new Path();
    public final Path rightBarPath = new Path();
    public final Paint paint = new Paint();

    public final float barWidth;
    public final float barHeight;
    public final float barDistance;

    /**
     * Chooses the animation direction in animateToggle and the rotation range in draw.
     */
    public boolean reversed;
    public boolean flipped;
    public float progress;
    /**
     * Last non-empty bounds size, kept by onBoundsChange and used by draw for centering and as the
     * rotation pivot.
     */
    public float viewWidth;
    public float viewHeight;

    /**
     * Kept so the next toggle can cancel an animation still running.
     */
    public ObjectAnimator animator;


    //--------------------------------------------------------------------------------------------//
    //------------------------------ CONSTRUCTORS
    //--------------------------------------------------------------------------------------------//

    public PauseDrawable(Context context) {
        final Resources res = context.getResources();

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);

        // getDimensionPixelSize gives whole pixels, so the resting bar geometry starts on integer
        // sizes.
        barWidth = res.getDimensionPixelSize(R.dimen.pause_bar_width);
        barHeight = res.getDimensionPixelSize(R.dimen.pause_bar_height);
        barDistance = res.getDimensionPixelSize(R.dimen.pause_bar_distance);
    }


    //--------------------------------------------------------------------------------------------//
    //------------------------------ INSTANCE METHODS
    //--------------------------------------------------------------------------------------------//

    public void animateToggle() {
        // Cancelling first means two animations never write progress at once.
        if (animator != null) {
            animator.cancel();
        }

        flipped = !flipped;
        // Progress runs 0 to 1 normally and 1 to 0 when reversed, over 250 ms with deceleration.
        float from = reversed ? 1f : 0f;
        float to = reversed ? 0f : 1f;

        animator = ObjectAnimator.ofFloat(this, PROGRESS_PROPERTY, from, to);
        animator.addListener(new AnimatorListener2(this, 10));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(250);
        animator.start();
    }

    @Override
    public void draw(Canvas canvas) {
        // The paths are reused fields, so they are rewound each frame before being rebuilt.
        leftBarPath.rewind();
        rightBarPath.rewind();

        float topProgress = progress;
        float barWidth = lerp(this.barWidth, barHeight / PAUSE_GROW_FACTOR, topProgress);
        // At full progress the blended width is rounded to a whole pixel so the bar edges land on
        // pixel boundaries.
        if (progress == 1f) {
            barWidth = Math.round(barWidth);
        }

        float leftCurvingProgress = lerp(0f, barWidth, progress);
        float distance = lerp(barDistance, 0f, topProgress);

        float leftOffset = 0f;
        float rightOffset = barWidth + distance;
        float rightCurvingProgress = lerp(barWidth + rightOffset, rightOffset, progress);

        // Bars are drawn upward from y = 0 into negative y; the final translate moves them down
        // into the bounds.
        leftBarPath.moveTo(leftOffset, 0f);
        leftBarPath.lineTo(leftCurvingProgress, -barHeight);
        leftBarPath.lineTo(barWidth, -barHeight);
        leftBarPath.lineTo(barWidth, 0);
        leftBarPath.close();

        rightBarPath.moveTo(rightOffset, 0f);
        rightBarPath.lineTo(rightOffset, -barHeight);
        rightBarPath.lineTo(rightCurvingProgress, -barHeight);
        rightBarPath.lineTo(rightOffset + barWidth, 0);
        rightBarPath.close();

        // Saving here and restoring to this count keeps the translate and rotate calls from
        // leaking to whatever else draws on the canvas.
        int state = canvas.save();

        // Shifts the bars horizontally as the progress grows
        canvas.translate(lerp(0f, barHeight / 8f, progress), 0);

        // Rotates the bars by a quarter turn around the center of the bounds
        float rotateFromAngle = reversed ? 90f : 0f;
        float rotateToAngle = rotateFromAngle + 90f;
        // When reversed, progress falls from 1 to 0, so 1 - progress rises and the angle is taken
        // from the 90 to 180 range instead of 0 to 90.
        float rotationProgress = reversed ? 1f - progress : progress;
        float rotation = lerp(rotateFromAngle, rotateToAngle, rotationProgress);
        canvas.rotate(rotation, viewWidth / 2f, viewHeight / 2f);

        // Centers the bars within the bounds
        canvas.translate(Math.round((viewWidth / 2f) - (rightOffset + barWidth) / 2), Math.round((barHeight / 2f) + viewHeight / 2f));

        canvas.drawPath(leftBarPath, paint);
        canvas.drawPath(rightBarPath, paint);

        canvas.restoreToCount(state);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Empty bounds are ignored, so the last real size is kept and centering never divides a
        // zero-sized area.
        if (bounds.width() <= 0 ||
                bounds.height() <= 0) {
            return;
        }
        viewWidth = bounds.width();
        viewHeight = bounds.height();
    }
}
