package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

/**
 * Drags category rows up and down while the adapter is in reorder mode; each moved category gets
 * its new position as its sort index (Feed2.setViewType).
 * TODO: the new order is not written to the database yet.
 */
public class DragCallback extends ItemTouchHelper.Callback {
    public final ArticleCache adapter;
    public final SubscriptionListFragment fragment;

    public DragCallback(ArticleCache adapter, SubscriptionListFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return adapter.reorderMode;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return adapter.reorderMode ? makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) : 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        int fromPosition = from.getBindingAdapterPosition();
        int toPosition = to.getBindingAdapterPosition();
        if (!adapter.reorderMode || fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) {
            return false;
        }
        Collections.swap(adapter.items, fromPosition, toPosition);
        ((Feed2) adapter.items.get(fromPosition)).setViewType(fromPosition);
        ((Feed2) adapter.items.get(toPosition)).setViewType(toPosition);
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
