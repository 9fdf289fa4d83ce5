package brisarix.android.rss.reader.utils.swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's list view for swipeable article rows: a RecyclerView that keeps the list orientation
 * and the layout to show behind a row while it is swiped away. The swipe gesture itself is handled
 * by the adapter's ItemTouchHelper.
 */
public class DragDropSwipeRecyclerView extends RecyclerView {

    /** How the list is laid out and in which directions rows may be dragged. */
    public enum ListOrientation {
        VERTICAL_LIST_WITH_VERTICAL_DRAGGING,
        VERTICAL_LIST_WITH_UNCONSTRAINED_DRAGGING,
        HORIZONTAL_LIST_WITH_HORIZONTAL_DRAGGING,
        HORIZONTAL_LIST_WITH_UNCONSTRAINED_DRAGGING,
        GRID_LIST_WITH_HORIZONTAL_SWIPING,
        GRID_LIST_WITH_VERTICAL_SWIPING
    }

    private ListOrientation orientation;
    private int behindSwipedItemLayoutId;
    private int behindSwipedItemSecondaryLayoutId;
    private boolean longPressToStartDragging;

    public DragDropSwipeRecyclerView(Context context) {
        super(context);
    }

    public DragDropSwipeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DragDropSwipeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ListOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(ListOrientation orientation) {
        this.orientation = orientation;
    }

    public int getBehindSwipedItemLayoutId() {
        return behindSwipedItemLayoutId;
    }

    public void setBehindSwipedItemLayoutId(int layoutId) {
        this.behindSwipedItemLayoutId = layoutId;
    }

    public int getBehindSwipedItemSecondaryLayoutId() {
        return behindSwipedItemSecondaryLayoutId;
    }

    public void setBehindSwipedItemSecondaryLayoutId(int layoutId) {
        this.behindSwipedItemSecondaryLayoutId = layoutId;
    }

    /** Whether a long press on a row starts dragging it (off unless set). */
    public boolean getLongPressToStartDragging() {
        return longPressToStartDragging;
    }

    public void setLongPressToStartDragging(boolean enabled) {
        this.longPressToStartDragging = enabled;
    }

    /** Told after reload() rebound the rows. */
    public interface OnReloadListener {
        void onReloaded(DragDropSwipeRecyclerView list);
    }

    private OnReloadListener reloadListener;

    public void setListener(OnReloadListener listener) {
        reloadListener = listener;
    }

    /** Rebinds every row from the adapter's current items, then tells the listener. */
    public void reload() {
        Adapter<?> adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (reloadListener != null) {
            reloadListener.onReloaded(this);
        }
    }
}
