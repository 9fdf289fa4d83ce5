/*
 * Stand-in for eightbitlab.com.blurview.BlurView (a third-party widget no registry serves). The view
 * draws through its blur controller: none until the app sets one up (BaseActivity's
 * applyBlurEffectOnMainLayout gives it the first commit's RenderScriptBlurController, which blurs
 * what lies behind it and lays its overlay colour over that). Only what the app uses.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.BlurController;

public class BlurView extends FrameLayout {

    public int overlayColor = 0x99FFFFFF;
    public BlurController blurController = new BlurController() {
        @Override
        public boolean draw(Canvas canvas) {
            return true;
        }

        @Override
        public void updateSizeFromView() {
        }

        @Override
        public BlurController setBlurAutoUpdate(boolean enabled) {
            return this;
        }

        @Override
        public void destroy() {
        }
    };

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        if (blurController.draw(canvas)) {
            super.draw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        blurController.updateSizeFromView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        blurController.setBlurAutoUpdate(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        blurController.setBlurAutoUpdate(false);
    }
}
