package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;

/** DragDropSwipeController's touch helper: RecyclerView's ItemTouchHelper driven by its SwipeDragCallback. */
public final class TouchHelper extends ItemTouchHelper {

    public TouchHelper(SwipeDragCallback callback) {
        super(callback);
    }
}
