/*
 * Lets the user long-press a row and drag it up or down to reorder the list; swiping is off. Each
 * step of a drag is applied at once through adapter.moveItem. moved records whether any step
 * changed the order, so adapter.onItemsChanged runs once, when the row is released, rather than on
 * every step.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drags rows of an ItemMoveCallback list up and down; when a drag that moved something ends, the
 * list is told (onItemsChanged), which saves the new order.
 */
public class GroupingTouchCallback extends ItemTouchHelper.Callback {
    public final ItemMoveCallback adapter;
    public final GroupingItemListener listener;
    private boolean moved;

    public GroupingTouchCallback(ItemMoveCallback adapter, GroupingItemListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        int fromPosition = from.getBindingAdapterPosition();
        int toPosition = to.getBindingAdapterPosition();
        // A holder that is being removed or is not yet bound reports NO_POSITION, and refusing the
        // move keeps moveItem from receiving -1.
        if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) {
            return false;
        }
        boolean done = adapter.moveItem(fromPosition, toPosition);
        // |= keeps the flag true once any step of this drag has moved a row, even if a later step
        // does not.
        moved |= done;
        return done;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The flag is cleared before onItemsChanged runs, so the next drag starts from false.
        if (moved) {
            moved = false;
            adapter.onItemsChanged();
        }
    }
}
