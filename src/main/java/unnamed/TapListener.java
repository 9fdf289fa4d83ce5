/*
 * Turns GestureDetector tap callbacks into actions on one of two targets, switching on kind in
 * each method. For a web view, a single tap on an image hit opens the images, any other single tap
 * goes to the toolbar, and a double tap toggles the toolbar. For an image, a single tap fires the
 * click listener and reports whether it landed on the picture, and a double tap steps the zoom.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

/**
 * Handles single and double taps for two targets chosen by kind. Kind 0 drives a WebViewGestureListener,
 * and any other value drives an ImageZoomController. A target of the wrong type fails the
 * cast.
 */
public final class TapListener implements GestureDetector.OnDoubleTapListener {
    public final int kind;
    public final Object target;

    public TapListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        switch (this.kind) {
            case 0: {
                WebViewGestureListener webTarget = (WebViewGestureListener) this.target;
                // Without a listener, returning false leaves the tap unconsumed.
                if (webTarget.listener == null) {
                    return false;
                }

                WebView.HitTestResult hitTestResult = webTarget.hitTestResult;
                String extra;
                // Only an image or image-anchor hit with a non-null extra opens images. The stored
                // hit is then cleared, so the next tap without a fresh hit goes to onToolbarTap.
                if (hitTestResult != null && (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || webTarget.hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)
                        && (extra = webTarget.hitTestResult.getExtra()) != null) {
                    webTarget.listener.showImages(extra);
                    webTarget.hitTestResult = null;
                } else {
                    webTarget.listener.onToolbarTap();
                }

                return true;
            }
            default: {
                ImageZoomController attacher = (ImageZoomController) this.target;
                ImageView imageView = attacher.imageView;
                View.OnClickListener clickListener = attacher.onClickListener;
                if (clickListener != null) {
                    // The click listener fires before the bounds check, so it runs even for taps
                    // outside the picture.
                    clickListener.onClick(imageView);
                }

                attacher.checkMatrixBounds();
                Matrix matrix = attacher.getDrawMatrix();
                RectF displayRect = attacher.displayRect;
                RectF bounds = null;
                Drawable drawable = imageView.getDrawable();
                if (drawable != null) {
                    // Mapping the intrinsic size through the draw matrix gives the picture's
                    // on-screen rect; for example, 100 by 50 under a 2x scale becomes 200 by 100.
                    // displayRect is a shared field, overwritten on each tap.
                    displayRect.set(0f, 0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    matrix.mapRect(displayRect);
                    bounds = displayRect;
                }

                float x = event.getX();
                float y = event.getY();
                // Returns false when there is no drawable or the tap falls outside it.
                if (bounds == null || !bounds.contains(x, y)) {
                    return false;
                }

                bounds.width();
                bounds.height();
                return true;
            }
        }
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        switch (this.kind) {
            case 0: {
                WebViewGestureListener webTarget = (WebViewGestureListener) this.target;
                ArticleContainer container = webTarget.listener;
                if (container != null) {
                    container.toggleToolbar();
                    return true;
                }
                return false;
            }
            default: {
                ImageZoomController attacher = (ImageZoomController) this.target;
                try {
                    float scale = attacher.getScale();
                    float x = event.getX();
                    float y = event.getY();
                    // Zoom goes from below mid to mid, from mid up to just below max to max, and
                    // otherwise back to min. With min 1, mid 1.75 and max 3, a scale of 2 goes to
                    // 3 and a scale of 3 goes to 1.
                    if (scale < attacher.midScale) {
                        attacher.setScale(attacher.midScale, x, y, true);
                    } else if (scale >= attacher.midScale && scale < attacher.maxScale) {
                        attacher.setScale(attacher.maxScale, x, y, true);
                    } else {
                        attacher.setScale(attacher.minScale, x, y, true);
                    }
                } catch (ArrayIndexOutOfBoundsException ignored) {
                }

                return true;
            }
        }
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent event) {
        // Both kinds return false, so the events inside a double-tap gesture are not consumed
        // here.
        switch (this.kind) {
            case 0: {
                return false;
            }
            default: {
                return false;
            }
        }
    }
}
