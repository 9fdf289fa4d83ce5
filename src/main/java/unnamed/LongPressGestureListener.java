/*
 * Gesture listener that passes a long press to the zoom controller's long-click listener, with the
 * controller's image view as the clicked view.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class LongPressGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ImageZoomController imageZoom;

    public LongPressGestureListener(ImageZoomController controller) {
        this.imageZoom = controller;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Returns false so flings are not consumed here.
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        ImageZoomController controller = this.imageZoom;
        View.OnLongClickListener listener = controller.longClickListener;
        // Nothing happens when no long-click listener is set.
        if (listener != null) {
            listener.onLongClick(controller.imageView);
        }
    }
}
