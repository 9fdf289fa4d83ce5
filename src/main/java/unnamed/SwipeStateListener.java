package unnamed;

/** Told when the user starts and stops swiping a list row, e.g. to pause pull-to-refresh meanwhile. */
public interface SwipeStateListener {
    void onSwipeStarted();

    void onSwipeFinished();
}
