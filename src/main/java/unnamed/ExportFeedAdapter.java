/*
 * Backs a RecyclerView of FeedSettings rows, each a stock multiple-choice text row showing the
 * feed title. The checked state lives in selectedMap, keyed by feed id, so it outlasts list swaps
 * through setItems and is read back on every bind. Each mutator redraws the whole list. Clicks go
 * to listener with the row's current position and item, and selectionMode decides whether the
 * check mark is drawn at all.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The feeds offered for OPML export, each with a check mark. selectedMap holds the checked
 * feeds by id, in the order they were checked.
 */
public class ExportFeedAdapter extends RecyclerView.Adapter<ExportFeedAdapter.Holder> {

    public final Context context;
    public List items;
    public ItemClickListener listener;
    /** Shows the check marks. */
    public boolean selectionMode;
    public final LinkedHashMap selectedMap = new LinkedHashMap();

    public ExportFeedAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    /** Shows a new list; checked feeds that are no longer in it are dropped. */
    public final void setItems(List newItems) {
        items = newItems;
        // Removing keys through keySet also removes their map entries; checked {a, b} with new ids
        // {b, c} leaves {b}.
        selectedMap.keySet().retainAll(idsOf(newItems));
        notifyDataSetChanged();
    }

    private static java.util.Set<String> idsOf(List list) {
        java.util.HashSet<String> ids = new java.util.HashSet<>();
        for (Object item : list) {
            ids.add(((FeedSettings) item).getId());
        }
        return ids;
    }

    public final void toggleSelection(FeedSettings feed) {
        // remove returns the old value, so null means the feed was unchecked and is now added;
        // unchecking and then checking again moves it to the end of the order.
        if (selectedMap.remove(feed.getId()) == null) {
            selectedMap.put(feed.getId(), feed);
        }
        notifyDataSetChanged();
    }

    public final void selectAll() {
        for (Object item : items) {
            FeedSettings feed = (FeedSettings) item;
            // Putting an id that is already checked keeps its place in the order; only new ids are
            // appended.
            selectedMap.put(feed.getId(), feed);
        }
        notifyDataSetChanged();
    }

    public final void deselectAll() {
        selectedMap.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        return new Holder((CheckedTextView) view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FeedSettings feed = (FeedSettings) items.get(position);
        holder.text.setText(feed.getTitle());
        holder.text.setChecked(selectedMap.containsKey(feed.getId()));
        // The holder's saved drawable is restored when selectionMode is on, because binding with
        // it off clears the drawable from the view.
        holder.text.setCheckMarkDrawable(selectionMode ? holder.checkMark : null);
        holder.text.setOnClickListener(v -> {
            // The position is read at click time because the bound position can be stale;
            // NO_POSITION means the row has left the adapter.
            int at = holder.getBindingAdapterPosition();
            if (at != RecyclerView.NO_POSITION && listener != null) {
                listener.onItemClick(at, v, items.get(at));
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final CheckedTextView text;
        public final android.graphics.drawable.Drawable checkMark;

        public Holder(CheckedTextView text) {
            super(text);
            this.text = text;
            this.checkMark = text.getCheckMarkDrawable();
        }
    }
}
