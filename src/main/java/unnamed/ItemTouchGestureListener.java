package unnamed;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * Behaviour is fixed by the constructor used. Each callback acts only in its own mode and
 * otherwise defers to the default listener.
 */
public final class ItemTouchGestureListener extends GestureDetector.SimpleOnGestureListener {
    // 0: starts a drag on long press
    public final int mode;
    public final Object first;
    public final Object second;

    public ItemTouchGestureListener(SwipeViewHolder holder, SwipeCategoryAdapter adapter) {
        super();
        mode = 0;
        first = holder;
        second = adapter;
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
                // Reports the down as handled only when neither touch nor press is disabled.
                return (holder.touchDisabled || holder.pressDisabled) ? false : true;
            default:
                return super.onDown(e);
        }
    }
}
