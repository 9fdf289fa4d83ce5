package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An activity that hosts a SubscriptionListFragment and reacts to it: it scrolls its chrome with
 * the list, and is told when reorder mode starts and ends.
 */
public interface ListHost {

    RecyclerView.OnScrollListener getScrollListener();

    /** The list entered reorder mode. */
    void onReorderStarted();

    /** The list left reorder mode. */
    void onReorderFinished();

    /** The fragment now shown (called from its onStart). */
    void setItems(SubscriptionListFragment fragment);
}
