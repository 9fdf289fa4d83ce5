package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;

/** ItemTouchHelper under the name the grouping-options screen uses. */
public class ItemDragHelper extends ItemTouchHelper {

    public ItemDragHelper(ItemTouchHelper.Callback callback) {
        super(callback);
    }
}
