package unnamed;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

/**
 * Behaviour is fixed by the constructor used. Each callback acts only in its own mode and
 * otherwise defers to the default listener.
 */
public final class ItemTouchGestureListener extends GestureDetector.SimpleOnGestureListener {
    // 1: forwards taps to the two callbacks; 0: starts a drag on long press
    public final int mode;
    public final Object first;
    public final Object second;

    /**
     * Mode 1: first receives confirmed single taps and second receives double taps.
     */
    public ItemTouchGestureListener(UnaryCallback onTap, UnaryCallback function1) {
        super();
        mode = 1;
        first = onTap;
        second = function1;
    }

    public ItemTouchGestureListener(DraggableHolder holder, SwipeCategoryAdapter adapter) {
        super();
        mode = 0;
        first = holder;
        second = adapter;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        switch (mode) {
            case 1:
                e.getClass();
                ((UnaryCallback) first).invoke(e);
                // Reports the tap as not consumed even though the callback ran.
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
                BaseViewHolder holder = (DraggableHolder) first;
                TouchDragHelper touchHelper = ((SwipeCategoryAdapter) second).touchHelper;
                SwipeDragCallback callback = (SwipeDragCallback) touchHelper.callback;
                RecyclerView recyclerView = touchHelper.recyclerView;
                int d = callback.getMovementFlags(recyclerView, holder);
                WeakHashMap viewMap = ViewKeyHelper.viewMap;
                // A drag starts only if the movement flags, converted to absolute directions for
                // the layout direction, have a bit inside this mask. Otherwise it only logs.
                if ((SwipeDragCallback.convertToAbsoluteDirection(d, recyclerView.getLayoutDirection()) & 16711680) != 0) {
                    // The holder's view must be a direct child of the helper's RecyclerView.
                    if (holder.itemView.getParent() != touchHelper.recyclerView) {
                        Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
                        return;
                    }
                    // The old tracker is recycled before a new one is obtained, and the deltas are
                    // reset so the drag starts from zero offset.
                    VelocityTracker velocityTracker = touchHelper.velocityTracker;
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                    }
                    touchHelper.velocityTracker = VelocityTracker.obtain();
                    touchHelper.dragDy = 0.0f;
                    touchHelper.dragDx = 0.0f;
                    touchHelper.select(holder, 2);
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
                DraggableHolder holder = (DraggableHolder) first;
                // Reports the down as handled only when neither touch nor press is disabled.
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
