package unnamed;

/**
 * Receives the secondary action (menu button or long press) on a list row; adapters hand it to
 * their holders as the row's decorator.
 */
public interface ItemClickHandler {
    void onItemMenuClick(Object item);
}
