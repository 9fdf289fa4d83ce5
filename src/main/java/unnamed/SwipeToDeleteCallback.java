package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Swipe-to-remove for the TTS playlist, telling the SwipeActionListener when a swipe starts and ends. */
public class SwipeToDeleteCallback extends SwipeToRemoveCallback {
    public final SwipeActionListener actions;
    private boolean swiped;

    public SwipeToDeleteCallback(Context context, SwipeActionListener listener) {
        super(context, listener);
        this.actions = listener;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        swiped = true;
        super.onSwiped(viewHolder, direction);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            swiped = false;
            actions.disablePlayButton();
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (!swiped) {
            actions.onSwipeCancelled();
        }
        swiped = false;
        actions.enablePlayButton();
    }
}
