/*
 * Stand-in for eightbitlab.com.blurview.BlurView (a third-party widget no registry serves). The
 * real view blurs what lies behind it; this one covers it with its overlay colour (a translucent
 * scrim), which keeps the content behind it subdued. Only what the app uses.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    public int overlayColor = 0x99FFFFFF;
    private float blurRadius = 16f;
    private ViewGroup rootView;

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Sets the view whose content lies behind this one; returns this view for chained setters. */
    public BlurView setupWith(ViewGroup rootView) {
        this.rootView = rootView;
        invalidate();
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        blurRadius = radius;
        invalidate();
        return this;
    }

    public float getBlurRadius() {
        return blurRadius;
    }

    public BlurView setOverlayColor(int color) {
        overlayColor = color;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rootView != null) {
            canvas.drawColor(overlayColor);
        }
    }
}
