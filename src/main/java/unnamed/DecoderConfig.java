package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The swipe listener DragDropSwipeController hands its SwipeDragCallback. A row swiped past the
 * threshold is not removed: the row's action runs when the swipe ends (AppWidgetGroup), so the
 * row is bound again in its place. kind is the adapter's listener code (14).
 */
public final class DecoderConfig {
    public final DragDropSwipeController adapter;
    public final int kind;

    public DecoderConfig(DragDropSwipeController adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    public void onItemSwiped(RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(position);
        }
    }
}
