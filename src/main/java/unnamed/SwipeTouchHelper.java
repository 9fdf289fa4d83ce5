package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** The androidx ItemTouchHelper under the name the lists use, with attachTo for attachToRecyclerView. */
public class SwipeTouchHelper extends ItemTouchHelper {
    public SwipeTouchHelper(ItemTouchHelper.Callback callback) {
        super(callback);
    }

    public final void attachTo(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
