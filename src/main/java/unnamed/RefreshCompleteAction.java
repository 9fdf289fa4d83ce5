package unnamed;

/**
 * Posted on the main thread by FeedRefreshTask when one feed's refresh ended (kind 0 an Inoreader
 * feed, 1 an own-account feed): the list stops its refreshing indicator. The new articles reach
 * the list through its paged source, which the database invalidates.
 */
public final class RefreshCompleteAction implements Runnable {
    public final FeedArticlesFragment fragment;
    public final int kind;

    public RefreshCompleteAction(FeedArticlesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (fragment.isAdded()) {
            fragment.setRefreshing(false);
        }
    }
}
