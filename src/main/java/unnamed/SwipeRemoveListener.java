package unnamed;

/** Removes the list row at an adapter position once the user has swiped it away. */
public interface SwipeRemoveListener {
    void removeItem(int position);
}
