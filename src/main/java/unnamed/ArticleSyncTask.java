package unnamed;

import android.content.Context;

import java.io.IOException;

import brisarix.android.rss.reader.api.PlumaRestService;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.ArticleEntity;
import brisarix.android.rss.reader.model.PlumaSyncOptions;
import brisarix.android.rss.reader.retrofit_response.PlumaStreamResponse;
import retrofit2.Response;

/**
 * The article refresh of one stream (FeedRefreshTask, BackgroundTask2 case 0, and FullSyncTask for
 * each subscription). Signed in, the own server's stream (options: streamId, limit, sort) is
 * downloaded and its articles not seen before are stored. Signed out, the articles come from the
 * feed itself, read and stored by FeedSyncTask; options.streamId is the subscription's id, and
 * without options every subscription is read. The fetch* flags are the parts of a full server
 * sync; the ones the feed run knows are passed on, the others (saved, tags, unread counts) have
 * nothing to fetch from a feed.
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
        if (options != null && AppContainer.getInstance().isLoggedIn()) {
            try {
                return download(options);
            } catch (IOException e) {
                return SyncResult.failed(0, -1, DataStoreUtils.fromThrowable(e));
            }
        }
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

    /** Stores the stream's articles not stored before, linked to its subscription; the count is how many were new. */
    private SyncResult download(PlumaSyncOptions options) throws IOException {
        Response<PlumaStreamResponse> response = PlumaRestService.getApi()
                .streamContents(options.streamId, options.limit, options.sort).execute();
        if (!response.isSuccessful() || response.body() == null) {
            return SyncResult.failed(0, response.code(), DataStoreUtils.fromResponse(response));
        }
        PlumaDb_Impl db = (PlumaDb_Impl) PlumaDb.getInstance(context);
        // One transaction for the stream: the lists watching the tables read them again once.
        int added = (Integer) QueryRunner.runBlocking(db, false, true, connection -> {
            int count = 0;
            for (ArticleEntity article : response.body().items) {
                article.channelId = options.streamId;
                if ((Long) new ArticleInsertCall(db.articleDao(), article, 0).invoke(connection) != -1) {
                    count++;
                }
                ArticleFeedCrossRef link = new ArticleFeedCrossRef();
                link.articleId = article.id;
                link.feedId = options.streamId;
                new DaoWriteCall(db.articleDao(), 5, link).invoke(connection);
            }
            return count;
        });
        return SyncResult.succeeded(0, added);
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
