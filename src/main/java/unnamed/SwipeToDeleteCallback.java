/*
 * Adds vertical dragging to the plain swipe-to-remove callback, plus play-button and cancel
 * notices. swiped and movedTo carry state across one gesture: a swipe start clears swiped,
 * onSwiped sets it, and onMove records the last accepted target. clearView runs when the row
 * settles; it stores the new order, reports a cancel when nothing was swiped, and resets both
 * fields.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Swipe-to-remove for the TTS playlist, telling the SwipeActionListener when a swipe starts and ends.
 * Rows are also dragged up or down (the adapter's moveItem); the new order is stored when the row is let go.
 */
public class SwipeToDeleteCallback extends SwipeToRemoveCallback {
    public final SwipeActionListener actions;
    private boolean swiped;
    private int movedTo = RecyclerView.NO_POSITION;

    public SwipeToDeleteCallback(Context context, SwipeActionListener listener) {
        super(context, listener);
        this.actions = listener;
        // Replaces the zero drag directions the base constructor passes, so rows can be dragged up
        // and down.
        setDefaultDragDirs(ItemTouchHelper.UP | ItemTouchHelper.DOWN);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int to = target.getBindingAdapterPosition();
        if (recyclerView.getAdapter() instanceof ItemMoveCallback
                && ((ItemMoveCallback) recyclerView.getAdapter()).moveItem(viewHolder.getBindingAdapterPosition(), to)) {
            // Only the latest accepted target is kept; each step of a drag overwrites it, so
            // clearView sees the final slot.
            movedTo = to;
            return true;
        }
        return false;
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
        if (movedTo != RecyclerView.NO_POSITION && recyclerView.getAdapter() instanceof BaseListAdapter) {
            // The dropped entry follows the row now above it (or comes first).
            List items = ((BaseListAdapter) recyclerView.getAdapter()).items;
            SyncRecord moved = (SyncRecord) items.get(movedTo);
            // For example, a row dropped at position 3 is stored after the key at position 2; a
            // row dropped at position 0 gets a null after.
            String after = movedTo > 0 ? ((SyncRecord) items.get(movedTo - 1)).key : null;
            AppContainer.execute(() -> AppContainer.getInstance().ttsProgressDao()
                    .moveAfter(new SpeechProgress(moved.key, moved.version), after));
            // Reset so that a later plain swipe does not store the order again.
            movedTo = RecyclerView.NO_POSITION;
        }
        if (!swiped) {
            actions.onSwipeCancelled();
        }
        swiped = false;
        actions.enablePlayButton();
    }
}
