package unnamed;

/** A list whose rows can be dragged into a new order (RecyclerAdapter's grouping options). */
public interface ItemMoveCallback {
    /** Moves the row at from to to; false when the move is not allowed. */
    boolean moveItem(int from, int to);

    /** Called once the rows have settled after a move. */
    void onItemsChanged();
}
