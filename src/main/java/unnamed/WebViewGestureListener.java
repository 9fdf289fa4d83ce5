/*
 * Watches touches on a WebView. onTouch records the touched view's hit-test result in
 * hitTestResult and passes the event to a GestureDetector, which the constructor creates with this
 * object as gesture listener and a TapListener for double taps. Every OnGestureListener callback
 * here declines, either by returning false or by doing nothing.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public final class WebViewGestureListener implements GestureDetector.OnGestureListener {
    public ArticleContainer listener;
    /**
     * Null until the first onTouch, then replaced on each touch.
     */
    public WebView.HitTestResult hitTestResult = null;
    public final GestureDetector gestureDetector;

    public WebViewGestureListener(Context context) {
        this.gestureDetector = new GestureDetector(context, this);
        gestureDetector.setOnDoubleTapListener(new TapListener(this, 0));
    }

    public final boolean onTouch(View view, MotionEvent event) {
        // The view must be a WebView; the cast throws otherwise.
        this.hitTestResult = ((WebView) view).getHitTestResult();
        GestureDetector mGestureDetector = this.gestureDetector;
        if (mGestureDetector != null) {
            return mGestureDetector.onTouchEvent(event);
        }
        // Milliseconds between the gesture's down event and this one, so under 100 means a press
        // shorter than a tenth of a second.
        long eventTime = event.getEventTime() - event.getDownTime();
        // A short tap on an image (5) or an image link (8) opens the image
        if (event.getAction() == MotionEvent.ACTION_UP && eventTime < 100 && (this.hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || this.hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)) {
            String extra = this.hitTestResult.getExtra();
            // Needs both a non-null extra and a set listener; otherwise the touch falls through to
            // return false.
            if (extra != null && this.listener != null) {
                this.listener.showImages(extra);
                return true;
            }
        }
        return false;
    }

    /**
     * Returning false leaves the down event unclaimed by this listener.
     */
    @Override
    public final boolean onDown(MotionEvent event) {
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent event, MotionEvent event2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
    }

    @Override
    public final boolean onScroll(MotionEvent event, MotionEvent event2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent event) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        return false;
    }
}
