package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe-to-remove for a list: a row swiped left or right is handed to the listener's removeItem;
 * a listener that is also a {@link SwipeStateListener} hears when a swipe starts and ends.
 * Rows cannot be dragged.
 */
public class SwipeToRemoveCallback extends ItemTouchHelper.SimpleCallback {
    public final Context context;
    public final SwipeRemoveListener listener;

    public SwipeToRemoveCallback(Context context, SwipeRemoveListener listener) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            listener.removeItem(position);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && listener instanceof SwipeStateListener) {
            ((SwipeStateListener) listener).onSwipeStarted();
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (listener instanceof SwipeStateListener) {
            ((SwipeStateListener) listener).onSwipeFinished();
        }
    }
}
