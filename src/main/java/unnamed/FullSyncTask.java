package unnamed;

import android.content.Context;

import java.util.List;

/**
 * The sync of the own-server account (ListSnapshotTask index 0, account type 0). The server keeps
 * the user's subscriptions, categories and markers (SyncWorker sends them); the articles are read
 * from the feeds themselves, as for the local account, so this runs FeedSyncTask over the
 * subscriptions with the parts the flags select. feedIds / categoryIds narrow the run to one feed
 * or one category when they hold exactly one id.
 */
public final class FullSyncTask extends SyncTaskBase {
    public boolean syncFeeds;
    public boolean syncSaved;
    public boolean syncReadState;
    public boolean syncCategories;
    public boolean syncUnreadCounts;
    public boolean syncArticles;
    public boolean syncStarred;
    public List<String> feedIds;
    public List<String> categoryIds;

    private volatile FeedSyncTask feedSync;

    public FullSyncTask(Context context, String refreshRequest, boolean manualRequest) {
        super(context, refreshRequest, manualRequest);
    }

    @Override
    public SyncResult sync() {
        if (!syncArticles) {
            return SyncResult.succeeded(0, 0);
        }
        FeedSyncTask task = new FeedSyncTask(context, refreshRequest, manualRequest);
        task.listener = listener;
        task.fetchFeeds = syncFeeds;
        task.fetchStarred = syncStarred || syncSaved;
        task.fetchCategories = syncCategories;
        task.fetchRead = syncReadState;
        if (feedIds != null && feedIds.size() == 1) {
            task.feedId = feedIds.get(0);
        }
        if (categoryIds != null && categoryIds.size() == 1) {
            task.categoryId = categoryIds.get(0);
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
