/*
 * Gesture listener whose behavior depends on which constructor built it. Mode 1 holds two
 * UnaryCallback objects and passes confirmed single taps to the first and double taps to the
 * second. Mode 0 holds a SwipeViewHolder and its SwipeCategoryAdapter, accepts a down event only
 * while the holder allows touches and starts an ItemTouchHelper drag on a long press. For any
 * gesture its mode does not handle, the listener falls back to the default SimpleOnGestureListener
 * result. Both fields are typed Object and cast inside each handler, so their contents must match
 * the mode.
 */
package unnamed;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.ItemTouchHelper;

public final class ItemTouchGestureListener extends GestureDetector.SimpleOnGestureListener {
    // 1: forwards taps to the two callbacks; 0: starts a drag on long press
    public final int mode;
    public final Object first;
    public final Object second;

    public ItemTouchGestureListener(UnaryCallback onTap, UnaryCallback function1) {
        super();
        mode = 1;
        first = onTap;
        second = function1;
    }

    public ItemTouchGestureListener(SwipeViewHolder holder, SwipeCategoryAdapter adapter) {
        super();
        mode = 0;
        first = holder;
        second = adapter;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        switch (mode) {
            case 1:
                // Calling getClass makes a null event fail here with NullPointerException, before
                // the callback runs.
                e.getClass();
                ((UnaryCallback) first).invoke(e);
                // The tap is reported as not consumed even though the callback has run.
                return Boolean.FALSE;
            default:
                return super.onSingleTapConfirmed(e);
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {
        switch (mode) {
            case 0:
                e.getClass();
                SwipeViewHolder holder = (SwipeViewHolder) first;
                ItemTouchHelper touchHelper = ((SwipeCategoryAdapter) second).touchHelper;
                // ItemTouchHelper.startDrag checks the movement flags and the holder's parent and
                // logs when dragging is not enabled.
                if (touchHelper != null) {
                    touchHelper.startDrag(holder);
                    return;
                }
                Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
                return;
            default:
                super.onLongPress(e);
                return;
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        switch (mode) {
            case 0:
                e.getClass();
                SwipeViewHolder holder = (SwipeViewHolder) first;
                // Returns false when either flag is set, which reports the down event as
                // unhandled; otherwise returns true.
                return (holder.touchDisabled || holder.pressDisabled) ? false : true;
            default:
                return super.onDown(e);
        }
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        switch (mode) {
            case 1:
                e.getClass();
                ((UnaryCallback) second).invoke(e);
                return Boolean.FALSE;
            default:
                return super.onDoubleTap(e);
        }
    }
}
