package unnamed;

/**
 * Posted to the main thread when a single-feed refresh started from an article list is done
 * (kind 2: own-server feed sync, kind 1: local feed update): stops the pull-to-refresh spinner
 * and reloads the list. A detached list is left alone.
 */
public final class RefreshRunnable implements Runnable {
    public final ArticleListFragment5 fragment;
    public final int kind;

    public RefreshRunnable(ArticleListFragment5 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.setRefreshing(false);
        fragment.requestReload();
    }
}
