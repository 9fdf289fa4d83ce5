package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * {@link CategoryAdapter} under the name the discover and top-story screens use, with their names
 * for its members: {@link #listener} / {@link #clickListener} are the row click listener and
 * {@link #longClickListener} the row menu handler. They are handed to the rows when the adapter is
 * attached to its RecyclerView (every caller sets them before setAdapter).
 */
public class MultiTypeAdapter extends CategoryAdapter {
    public ItemClickListener listener;
    public ItemClickListener clickListener;
    public ItemClickHandler longClickListener;

    public MultiTypeAdapter(Context context, List items, int viewType) {
        super(context, items, viewType);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (listener != null) {
            selectionListener = listener;
        } else if (clickListener != null) {
            selectionListener = clickListener;
        }
        if (longClickListener != null) {
            decorator = longClickListener;
        }
    }

    /** Stable row ids (CategoryAdapter.getItemIdOf). */
    public final void setHasStableIds() {
        setHasStableIds(true);
    }

    /** Redraws every row, e.g. after subscription states changed. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    public final void refreshItems() {
        notifyDataSetChanged();
    }

    public final int itemCount() {
        return getItemCount();
    }
}
