/*
 * Clips the image's drawing to a rounded rectangle the size of the view, rebuilt on every draw
 * from the current size and radius, so resizes and radius changes need no extra bookkeeping.
 */
package brisarix.android.rss.reader.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Image view drawn with rounded corners (8dp by default). */
public class RoundedImageView extends AppCompatImageView {

    /**
     * Reused on every draw rather than allocated inside onDraw.
     */
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Radius in pixels, 8dp times density: for example, 8 × 2.0 = 16px on a density-2 screen.
        cornerRadius = 8f * context.getResources().getDisplayMetrics().density;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A zero or negative radius draws the image unclipped.
        if (cornerRadius <= 0f) {
            super.onDraw(canvas);
            return;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        // save and restoreToCount limit the clip to this draw, so it does not reach drawing done
        // on the canvas afterwards.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
