/*
 * Produces a blurred background for a BlurView: the root view is drawn into a downscaled bitmap,
 * blurred with RenderScript's intrinsic blur, and painted back scaled up under an optional overlay
 * color. updateSize allocates the bitmap and sets blurReady, which blur and draw need before they
 * do anything; destroy releases the RenderScript objects and clears it. setBlurAutoUpdate
 * registers a pre-draw listener on the root's view tree. The shared ScriptBlurAlgorithm holds the
 * RenderScript context, the script, the paint and a temporary allocation cached by bitmap size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.ViewGroup;

import eightbitlab.com.blurview.BlurView;

public final class RenderScriptBlurController implements BlurController {
    public final ViewGroup rootView;
    public final BlurView blurView;
    public final ScriptBlurAlgorithm blurState;
    public final int overlayColor;
    public Bitmap blurBitmap;
    public BlurCanvas blurCanvas;
    /**
     * False until updateSize allocates a bitmap, and again after destroy; blur and draw return
     * early while it is false.
     */
    public boolean blurReady;
    public Drawable windowBackground;

    public float blurRadius = 16f;
    public final int[] rootLocation = new int[2];
    public final int[] viewLocation = new int[2];
    public final PreDrawListener preDrawListener = new PreDrawListener(this, 1);

    public RenderScriptBlurController(
            BlurView blurView,
            ViewGroup rootView,
            int overlayColor,
            ScriptBlurAlgorithm blurState) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.overlayColor = overlayColor;
        this.blurState = blurState;

        int measuredWidth = blurView.getMeasuredWidth();
        int measuredHeight = blurView.getMeasuredHeight();
        updateSize(measuredWidth, measuredHeight);
    }

    /**
     * Divides each side by 6, rounds up, pads the width to a multiple of 64, and derives the
     * height from the resulting scale. For 1080 by 600: 1080 / 6 = 180, padded to 192; scale 1080
     * / 192 = 5.625; height ceil(600 / 5.625) = 107, giving a 192 by 107 bitmap.
     */
    public final void updateSize(int width, int height) {
        setBlurAutoUpdate(true);
        double exactHeight = (float) height / 6.0F;
        int scaledHeight = (int) Math.ceil(exactHeight);
        double exactWidth = (float) width / 6.0F;
        int scaledWidth = (int) Math.ceil(exactWidth);
        // For non-negative sizes a scaled side is 0 only when that side is 0; the view then stops
        // drawing, and the old bitmap and blurReady stay as they were.
        if (scaledHeight == 0 || scaledWidth == 0) {
            blurView.setWillNotDraw(true);
            return;
        } else {
            blurView.setWillNotDraw(false);
        }
        int bitmapWidth = scaledWidth;
        // should be multiple of 64
        int modulus = bitmapWidth % 64;
        if (modulus != 0) {
            bitmapWidth = bitmapWidth - modulus + 64;
        }
        float bitmapScale = (float) width / bitmapWidth;
        int bitmapHeight = (int) Math.ceil(height / bitmapScale);
        blurBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        blurCanvas = new BlurCanvas(blurBitmap);
        blurReady = true;

        blur();
    }

    public final void blur() {
        if (!blurReady) {
            return;
        }
        // Without a window background the bitmap is cleared to transparent; with one, the
        // background is painted first so that transparent parts of the root show it.
        if (windowBackground == null) {
            blurBitmap.eraseColor(Color.TRANSPARENT);
        } else {
            windowBackground.draw(blurCanvas);
        }
        blurCanvas.save();
        rootView.getLocationOnScreen(rootLocation);
        blurView.getLocationOnScreen(viewLocation);
        // left and top give blurView's offset inside the root. Dividing the translation by the
        // scale turns it into bitmap pixels, so the root is drawn shifted and shrunk until the
        // area behind blurView fills the bitmap.
        int left = viewLocation[0] - rootLocation[0];
        int top = viewLocation[1] - rootLocation[1];
        float scaleY = (float) blurView.getHeight() / blurBitmap.getHeight();
        float scaleX = (float) blurView.getWidth() / blurBitmap.getWidth();
        blurCanvas.translate(-left / scaleX, -top / scaleY);
        blurCanvas.scale(1f / scaleX, 1f / scaleY);
        rootView.draw(blurCanvas);
        blurCanvas.restore();

        Bitmap input = blurBitmap;
        float radius = blurRadius;

        // Process with Android's RenderScript

        RenderScript renderScript = (RenderScript) blurState.renderScript;
        ScriptIntrinsicBlur blurScript = (ScriptIntrinsicBlur) blurState.blurScript;

        Allocation inputAlloc = Allocation.createFromBitmap(renderScript, input);

        // The temporary output allocation is recreated only when the bitmap size differs from the
        // cached size, so repeated blurs at one size reuse it.
        if (input.getHeight() != blurState.cachedHeight
                || input.getWidth() != blurState.cachedWidth) {
            Allocation old = (Allocation) blurState.tmpAllocation;
            if (old != null) {
                old.destroy();
            }
            blurState.tmpAllocation = Allocation.createTyped(renderScript, inputAlloc.getType());
            blurState.cachedWidth = input.getWidth();
            blurState.cachedHeight = input.getHeight();
        }

        blurScript.setRadius(radius);
        blurScript.setInput(inputAlloc);
        blurScript.forEach((Allocation) blurState.tmpAllocation);

        Allocation outputAlloc = (Allocation) blurState.tmpAllocation;
        // The blurred pixels are copied back into the same bitmap; only the input allocation is
        // destroyed on each pass.
        outputAlloc.copyTo(input);
        inputAlloc.destroy();

        blurBitmap = input;
    }

    /**
     * Unregisters the pre-draw listener and releases the script, the context and the cached
     * allocation; with blurReady false, blur and draw then do nothing.
     */
    @Override
    public final void destroy() {
        setBlurAutoUpdate(false);
        ScriptIntrinsicBlur blurScript = (ScriptIntrinsicBlur) blurState.blurScript;
        blurScript.destroy();
        RenderScript mRenderScript = (RenderScript) blurState.renderScript;
        mRenderScript.destroy();

        Allocation mTmpAllocation = (Allocation) blurState.tmpAllocation;
        if (mTmpAllocation != null) {
            mTmpAllocation.destroy();
        }
        blurReady = false;
    }

    @Override
    public final BlurController setBlurAutoUpdate(final boolean enabled) {
        // Removing the listener from both observers first means repeated calls never register it
        // twice.
        rootView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        blurView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);

        if (enabled) {
            rootView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            // The second registration happens only when blurView sits in another window, whose
            // draw passes the root's observer does not cover.
            if (rootView.getWindowId() != blurView.getWindowId()) {
                blurView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            }
        }
        return this;
    }

    @Override
    public final void updateSizeFromView() {
        int measuredWidth = blurView.getMeasuredWidth();
        int measuredHeight = blurView.getMeasuredHeight();
        updateSize(measuredWidth, measuredHeight);
    }

    @Override
    public final boolean draw(Canvas canvas) {
        if (!blurReady) {
            return true;
        }
        // Not blurring own children
        if (canvas instanceof BlurCanvas) {
            // Reached when blur draws the root into blurCanvas and gets to blurView, so the
            // capture never contains the blurred image itself.
            return false;
        }

        // Reverses the shrink done in blur: the canvas is scaled by view size over bitmap size,
        // for example 1080 / 192 = 5.625 horizontally, so the small bitmap covers the whole view.
        float scaleFactorH = (float) blurView.getHeight() / blurBitmap.getHeight();
        float scaleFactorW = (float) blurView.getWidth() / blurBitmap.getWidth();

        canvas.save();
        canvas.scale(scaleFactorW, scaleFactorH);
        canvas.drawBitmap(blurBitmap, 0f, 0f, (Paint) blurState.paint);
        canvas.restore();

        // The overlay is drawn after restore, unscaled, over the whole clip.
        if (overlayColor != Color.TRANSPARENT) {
            canvas.drawColor(overlayColor);
        }

        return true;
    }

}
