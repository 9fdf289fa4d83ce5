package brisarix.android.rss.reader.utils.swipe;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * How a DragDropSwipeRecyclerView lays out its rows, and so in which directions a row is swiped:
 * sideways in vertical lists and in grids swiped horizontally, up and down otherwise. The order
 * matters: DragDropSwipeController draws the dividers by ordinal (vertical lists, horizontal
 * lists, grids).
 */
public enum SwipeOrientation {
    VERTICAL_LIST_WITH_VERTICAL_DRAGGING(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT),
    VERTICAL_LIST_WITH_UNCONSTRAINED_DRAGGING(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT),
    HORIZONTAL_LIST_WITH_HORIZONTAL_DRAGGING(ItemTouchHelper.UP | ItemTouchHelper.DOWN),
    HORIZONTAL_LIST_WITH_UNCONSTRAINED_DRAGGING(ItemTouchHelper.UP | ItemTouchHelper.DOWN),
    GRID_LIST_WITH_HORIZONTAL_SWIPING(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT),
    GRID_LIST_WITH_VERTICAL_SWIPING(ItemTouchHelper.UP | ItemTouchHelper.DOWN);

    /** The ItemTouchHelper direction flags a row can be swiped in. */
    public final int directionFlags;

    SwipeOrientation(int directionFlags) {
        this.directionFlags = directionFlags;
    }
}
