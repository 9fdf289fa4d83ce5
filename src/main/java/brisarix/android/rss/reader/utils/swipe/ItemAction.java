package brisarix.android.rss.reader.utils.swipe;

/** The gesture a row is drawn for while it moves. */
public enum ItemAction {
    SWIPING,
    DRAGGING
}
