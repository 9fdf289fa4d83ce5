// Stand-in for PhotoView's PhotoViewAttacher (com.github.chrisbanes:PhotoView 2.x, served only by
// JitPack): the zoom state of an ImageView shown with a matrix. The first commit holds its gesture
// parts: TapListener (kind 1: a double tap steps the zoom, a single tap reaches the click
// listener), LongPressGestureListener (a long press reaches the long-click listener),
// AnimationStepRunnable (one frame of an animated zoom) and ActionWrapper.zoomAt (applies a scale
// step within the bounds). This class holds the matrices and hands the image view's touches to them.
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

public final class ImageZoomController {
    public final ImageView imageView;
    public View.OnClickListener onClickListener;
    public View.OnLongClickListener longClickListener;
    public final RectF displayRect = new RectF();
    public float minScale = 1.0f;
    public float midScale = 1.75f;
    public float maxScale = 3.0f;
    public int zoomDuration = 200;
    public Interpolator zoomInterpolator = new AccelerateDecelerateInterpolator();
    /** Applies each step of an animated zoom (ActionWrapper.zoomAt on this controller; zoomAt reads no kind). */
    public final ActionWrapper scaleListener = new ActionWrapper(this, 0);
    /** The zoom the user applied, on top of the base matrix that fits the drawable in the view. */
    public final Matrix matrix = new Matrix();

    private final Matrix baseMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] matrixValues = new float[9];

    public ImageZoomController(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        GestureDetector gestures = new GestureDetector(imageView.getContext(), new LongPressGestureListener(this));
        gestures.setOnDoubleTapListener(new TapListener(this, 1));
        imageView.setOnTouchListener((view, event) -> {
            gestures.onTouchEvent(event);
            return true;
        });
        imageView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                updateBaseMatrix());
    }

    /** Fits the drawable into the view, centred; the zoom starts over. */
    public void updateBaseMatrix() {
        Drawable drawable = imageView.getDrawable();
        baseMatrix.reset();
        matrix.reset();
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        if (drawable != null && viewWidth > 0 && viewHeight > 0) {
            RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF target = new RectF(0, 0, viewWidth, viewHeight);
            baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
        }
        imageView.setImageMatrix(getDrawMatrix());
    }

    public Matrix getDrawMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(matrix);
        return drawMatrix;
    }

    public float getScale() {
        matrix.getValues(matrixValues);
        float scaleX = matrixValues[Matrix.MSCALE_X];
        float skewY = matrixValues[Matrix.MSKEW_Y];
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    /** Zooms to scale about the focal point, at once or in frames of AnimationStepRunnable. */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        if (scale < minScale || scale > maxScale) {
            throw new IllegalArgumentException("Scale must be within the range of minScale and maxScale");
        }
        if (animate) {
            imageView.post(new AnimationStepRunnable(this, getScale(), scale, focalX, focalY));
        } else {
            matrix.setScale(scale, scale, focalX, focalY);
            applyMatrix();
        }
    }

    /** Shows the matrix once its bounds are corrected. */
    public void applyMatrix() {
        if (checkMatrixBounds()) {
            imageView.setImageMatrix(getDrawMatrix());
        }
    }

    /**
     * Moves the zoomed image so it is centred when smaller than the view and leaves no gap at an
     * edge when larger. False when there is no drawable.
     */
    public boolean checkMatrixBounds() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return false;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getDrawMatrix().mapRect(rect);
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        float deltaX;
        if (rect.width() <= viewWidth) {
            deltaX = (viewWidth - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            deltaX = -rect.left;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
        } else {
            deltaX = 0;
        }
        float deltaY;
        if (rect.height() <= viewHeight) {
            deltaY = (viewHeight - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            deltaY = -rect.top;
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom;
        } else {
            deltaY = 0;
        }
        matrix.postTranslate(deltaX, deltaY);
        return true;
    }
}
