package unnamed;

import brisarix.android.rss.reader.utils.swipe.SwipeEvent;

/**
 * The state listener DragDropSwipeController hands its SwipeDragCallback: it tells the adapter
 * when a row's swipe starts and when it has ended (the row back in place, or swiped out).
 * kind is the adapter's listener code (13).
 */
public final class AppWidgetGroup {
    public final DragDropSwipeController adapter;
    public final int kind;

    public AppWidgetGroup(DragDropSwipeController adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    public void applyState(SwipeEvent event, BaseViewHolder viewHolder) {
        if (event == SwipeEvent.SWIPE_STARTED) {
            adapter.onSwipeStarted(viewHolder);
        } else if (event == SwipeEvent.SWIPE_FINISHED) {
            adapter.onSwipeAnimationFinished(viewHolder);
        }
    }
}
