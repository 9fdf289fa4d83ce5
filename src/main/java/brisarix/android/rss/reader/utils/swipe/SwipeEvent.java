package brisarix.android.rss.reader.utils.swipe;

/** What happened to a row, as SwipeDragCallback tells the adapter's state listener. */
public enum SwipeEvent {
    DRAG_STARTED,
    DRAG_FINISHED,
    SWIPE_STARTED,
    SWIPE_FINISHED
}
