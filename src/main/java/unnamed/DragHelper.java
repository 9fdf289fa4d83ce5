package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** ItemTouchHelper under the name the category list uses. */
public class DragHelper extends ItemTouchHelper {

    /** The callback the drags go through. */
    public final ItemTouchHelper.Callback callback;

    public DragHelper(ItemTouchHelper.Callback callback) {
        super(callback);
        this.callback = callback;
    }

    public final void attachTo(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
