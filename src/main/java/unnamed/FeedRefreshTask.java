/*
 * Refreshes a single feed in the background, then reports to the owning FeedArticlesFragment on
 * its UI thread. The constructor used picks the path. The first runs an ArticleSyncTask for this
 * feed, capped at 250 articles and using the feed's sort order. The second runs a FeedSyncTask for
 * the feed id. Each path then posts a RefreshCompleteAction with its own mode. A sync that throws
 * is only logged, and then no completion action is posted.
 */
package unnamed;

import android.content.Context;

import brisarix.android.rss.reader.model.PlumaSyncOptions;

public final class FeedRefreshTask implements Runnable {
    public FeedRefreshTask(FeedArticlesFragment callback, FeedSettings subscription, Context context) {
        this.mode = 0;
        this.callback = callback;
        this.subscription = subscription;
        this.context = context;
    }

    /**
     * The two constructors differ only in parameter order, and that order alone selects the mode.
     */
    public FeedRefreshTask(FeedArticlesFragment callback, Context context, FeedSettings subscription) {
        this.mode = 1;
        this.callback = callback;
        this.context = context;
        this.subscription = subscription;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                try {
                    PlumaSyncOptions plumaSyncOptions = new PlumaSyncOptions(this.subscription.getId());
                    plumaSyncOptions.limit = 250;
                    plumaSyncOptions.sort = TypeUtils.toSortParam(this.subscription.getArticleSortOrder());
                    ArticleSyncTask syncTask = new ArticleSyncTask(this.context, null, false);
                    // Every other category of data is switched off so the sync fetches only this
                    // feed's articles. No listener is attached, and the UI callback is posted as
                    // soon as execute returns.
                    syncTask.fetchCategories = false;
                    syncTask.fetchSaved = false;
                    syncTask.fetchTags = false;
                    syncTask.fetchFeeds = false;
                    syncTask.fetchRead = false;
                    syncTask.fetchStarred = false;
                    syncTask.fetchUnreadCounts = false;
                    syncTask.options = plumaSyncOptions;
                    syncTask.listener = null;
                    syncTask.execute();
                    this.callback.runOnUi(new RefreshCompleteAction(this.callback, 1));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    String id = this.subscription.getId();
                    FeedSyncTask feedSyncTask = new FeedSyncTask(context, null, false);
                    // Only the feed identified by feedId is synced; feeds, starred, categories and
                    // read state are skipped.
                    feedSyncTask.fetchFeeds = false;
                    feedSyncTask.fetchStarred = false;
                    feedSyncTask.fetchCategories = false;
                    feedSyncTask.fetchRead = false;
                    feedSyncTask.feedId = id;
                    feedSyncTask.listener = null;
                    feedSyncTask.execute();
                    callback.runOnUi(new RefreshCompleteAction(callback, 0));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    public final int mode;

    public final Context context;

    public final FeedSettings subscription;

    public final FeedArticlesFragment callback;
}
