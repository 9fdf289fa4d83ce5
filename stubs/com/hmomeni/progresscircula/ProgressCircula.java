/*
 * Stand-in for com.hmomeni.progresscircula.ProgressCircula (a third-party widget no registry
 * serves): a spinning circular progress indicator. Only what the app uses.
 */
package com.hmomeni.progresscircula;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class ProgressCircula extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress = -1;

    public ProgressCircula(Context context) {
        this(context, null);
    }

    public ProgressCircula(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressCircula(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3f * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.GRAY);
    }

    public void setRimColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setRimWidth(float width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    /** A value 0..100 draws that share of the circle; a negative value spins (indeterminate). */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth() / 2f;
        oval.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        if (progress >= 0) {
            canvas.drawArc(oval, -90f, 360f * Math.min(progress, 100) / 100f, false, paint);
        } else {
            float start = (SystemClock.uptimeMillis() % 1000L) * 360f / 1000f;
            canvas.drawArc(oval, start, 270f, false, paint);
            if (getVisibility() == VISIBLE) {
                postInvalidateOnAnimation();
            }
        }
    }
}
