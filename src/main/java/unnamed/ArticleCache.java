package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.R;

/**
 * The categories of SubscriptionListFragment (item_category rows: title, feed count, unread
 * badge, check box, drag handle, and the category's feeds in a nested list). In selectionMode a
 * row shows its check box (checked when its id is in selectedIds); in reorderMode it shows the
 * drag handle.
 */
public class ArticleCache extends BaseListAdapter {

    public final LongClickListener host;
    public ArrayList<String> selectedIds = new ArrayList<>();
    public boolean selectionMode;
    public boolean reorderMode;
    public ItemClickListener itemClickListener;
    public ItemClickHandler itemClickHandler;
    public LongClickListener longClickListener;

    public ArticleCache(Context context, List items, LongClickListener host) {
        super(context, items);
        this.host = host;
        this.longClickListener = host;
    }

    /** Stable ids, so rows keep their state across rebuilds. */
    public final void initialize() {
        setHasStableIds(true);
    }

    /** Redraws every row after a mode or selection change. */
    public final void rebuild() {
        notifyDataSetChanged();
    }

    @Override
    public long getItemIdOf(Object item) {
        return ((Feed2) item).getStableId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SubscriptionItemBinding binding = (SubscriptionItemBinding) BindingInflater.inflate(R.layout.item_category, LayoutInflater.from(this.context), parent);
        return new Row(binding);
    }

    @Override
    public void bindItem(Object item, RecyclerView.ViewHolder holder) {
        Row row = (Row) holder;
        Feed2 category = (Feed2) item;
        row.boundItem = category;
        SubscriptionItemBinding binding = row.binding;
        binding.mSubscription = category instanceof ItemState ? (ItemState) category : null;
        binding.mChecked = selectionMode && selectedIds != null && selectedIds.contains(category.getId());
        binding.mEditMode = selectionMode;
        binding.mDraggable = reorderMode;
        binding.invalidateAll();
        binding.executePendingBindings();
        if (!(category instanceof ItemState)) {
            binding.titleView.setText(category.getTitle());
        }
        boolean hasFeeds = !selectionMode && !reorderMode && longClickListener != null
                && longClickListener.onCategoryBound(category, binding.recyclerView);
        binding.recyclerView.setVisibility(hasFeeds ? View.VISIBLE : View.GONE);
    }

    public final class Row extends BindingViewHolder implements View.OnLongClickListener {
        public final SubscriptionItemBinding binding;

        public Row(SubscriptionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.titleView.setOnClickListener(this);
            binding.checkBox.setOnClickListener(this);
            binding.titleView.setOnLongClickListener(this);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        }

        @Override
        public void onClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && itemClickListener != null && !reorderMode) {
                itemClickListener.onItemClick(position, view, items.get(position));
            }
        }

        /** A long press opens the category's menu. */
        @Override
        public boolean onLongClick(View view) {
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION || itemClickHandler == null || reorderMode || selectionMode) {
                return false;
            }
            itemClickHandler.onItemMenuClick(items.get(position));
            return true;
        }
    }
}
