package unnamed;

/**
 * A list whose rows are swiped away (SwipeToDeleteCallback): removeItem for a swiped row;
 * disablePlayButton when a swipe starts, enablePlayButton when the row settles again, and
 * onSwipeCancelled when it settles without having been removed.
 */
public interface SwipeActionListener extends SwipeRemoveListener {
    void onSwipeCancelled();

    void enablePlayButton();

    void disablePlayButton();
}
