package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

/**
 * Drags category rows up and down while the adapter is in reorder mode; each moved category gets
 * its new position as its sort index (Feed2.setViewType). When a drag ends, the local categories'
 * order is stored (subscription_category.sort_index), which the category list is sorted by.
 * TODO: the order of Inoreader and Feedly folders is kept in memory only.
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
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        final java.util.List<Object> order = new java.util.ArrayList<Object>(adapter.items);
        brisarix.android.rss.reader.Pluma.app.runOnDiskIo(() -> {
            CategoryDao dao = AppContainer.getInstance().database.getCategoryDao();
            for (int i = 0; i < order.size(); i++) {
                if (order.get(i) instanceof CategoryChipItem) {
                    dao.updateSortIndex(((CategoryChipItem) order.get(i)).getId(), i);
                }
            }
        });
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
