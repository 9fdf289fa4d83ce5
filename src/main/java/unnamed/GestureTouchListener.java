/*
 * Touch listener that feeds each event to a stored view and to a gesture detector, and reports
 * only the detector's result.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {

    public final View view;

    public final GestureDetector gestureDetector;

    public GestureTouchListener(View view, GestureDetector gestureDetector) {
        this.view = view;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The stored view handles the event first, but its result is ignored; the view argument is
        // not used.
        this.view.onTouchEvent(motionEvent);
        return this.gestureDetector.onTouchEvent(motionEvent);
    }
}
