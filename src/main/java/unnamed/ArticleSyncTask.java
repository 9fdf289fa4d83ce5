package unnamed;

import android.content.Context;

import brisarix.android.rss.reader.model.PlumaSyncOptions;

/**
 * The article refresh of one stream (FeedRefreshTask, BackgroundTask2 case 0): the articles come
 * from the feed itself, read and stored by FeedSyncTask (the account's full sync, FullSyncTask,
 * downloads them from the server). options.streamId is the subscription's id; without options every subscription is
 * read. The fetch* flags are the parts of a full server sync; the ones the feed run knows are
 * passed on, the others (saved, tags, unread counts) have nothing to fetch from a feed.
 */
public class ArticleSyncTask extends SyncTaskBase {
    public boolean fetchCategories = true;
    public boolean fetchSaved = true;
    public boolean fetchTags = true;
    public boolean fetchFeeds = true;
    public boolean fetchRead = true;
    public boolean fetchStarred = true;
    public boolean fetchUnreadCounts = true;
    public PlumaSyncOptions options;

    private volatile FeedSyncTask feedSync;

    public ArticleSyncTask(Context context, String refreshRequest, boolean manualRequest) {
        super(context, refreshRequest, manualRequest);
    }

    @Override
    public SyncResult sync() {
        FeedSyncTask task = new FeedSyncTask(context, refreshRequest, manualRequest);
        task.listener = listener;
        task.fetchFeeds = fetchFeeds;
        task.fetchStarred = fetchStarred || fetchSaved;
        task.fetchCategories = fetchCategories;
        task.fetchRead = fetchRead;
        if (options != null) {
            task.feedId = options.streamId;
        }
        feedSync = task;
        if (cancelled) {
            task.cancel();
        }
        return task.sync();
    }

    @Override
    public void cancel() {
        super.cancel();
        FeedSyncTask task = feedSync;
        if (task != null) {
            task.cancel();
        }
    }
}
