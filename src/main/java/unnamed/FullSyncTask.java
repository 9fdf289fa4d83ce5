package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.api.PlumaApi;
import brisarix.android.rss.reader.api.PlumaRestService;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.PlumaSubscription;
import brisarix.android.rss.reader.model.PlumaSyncOptions;
import brisarix.android.rss.reader.retrofit_response.UserResponse;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The sync of the signed-in own-server account (ListSnapshotTask index 0, account type 0). First the
 * device's changes go up (SyncWorker: categories, subscriptions, read / read-later / favorite markers,
 * read times); then the account comes down: the user (BackgroundTask2 case 19), the categories (case
 * 20), the subscriptions with their category links, the articles of each subscription (its stream,
 * ArticleSyncTask) and the markers, which are added to the stored articles. The flags select the parts; feedIds / categoryIds
 * narrow the articles to those subscriptions. A refused call ends the run as failed with the
 * server's message; a cancelled run (cancel(), the job stopped) ends as failed with "Sync cancelled".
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

    private SyncWorker worker;

    public FullSyncTask(Context context, String refreshRequest, boolean manualRequest) {
        super(context, refreshRequest, manualRequest);
    }

    @Override
    public SyncResult sync() {
        PlumaDb_Impl db = (PlumaDb_Impl) PlumaDb.getInstance(context);
        SQLiteDatabase sql = db.getWritableDatabase();
        PlumaApi api = PlumaRestService.getApi();
        int added = 0;
        try {
            worker = new SyncWorker(context, manualRequest);
            worker.syncPendingChanges();
            new BackgroundTask2(this, db, body(api.user(1)).user, 19).run();
            if (syncCategories && !cancelled) {
                progress(context.getString(R.string.fetching_categories));
                new BackgroundTask2(body(api.categories()), context, db, 20).run();
            }
            List<PlumaSubscription> feeds = body(api.subscriptions());
            if (syncFeeds && !cancelled) {
                progress(context.getString(R.string.fetching_feeds));
                for (PlumaSubscription feed : feeds) {
                    // A subscription stored before keeps its row (and the settings made on this device).
                    if (db.getFeedDao().findByFeedId(feed.id) == null) {
                        db.getFeedDao().insert(feed);
                    }
                    for (String categoryId : feed.categoriesIds) {
                        db.getCategoryDao().insertCrossRef(new CategoryFeedCrossRef(feed.id, categoryId));
                    }
                }
            }
            if (syncArticles && !cancelled) {
                progress(context.getString(R.string.fetching_articles));
                for (PlumaSubscription feed : feeds) {
                    if ((feedIds == null || feedIds.contains(feed.id))
                            && (categoryIds == null || categoryIds.isEmpty()
                                    || !Collections.disjoint(feed.categoriesIds, categoryIds))) {
                        ArticleSyncTask stream = new ArticleSyncTask(context, refreshRequest, manualRequest);
                        stream.options = new PlumaSyncOptions(feed.id);
                        stream.options.sort = TypeUtils.sortOrderToApi(feed.articleSortOrder);
                        SyncResult result = stream.sync();
                        if (!result.success) {
                            return result;
                        }
                        added += result.newArticleCount;
                    }
                }
            }
            if (syncReadState && !cancelled) {
                mark(sql, api, "read", "is_read");
            }
            if (syncSaved && !cancelled) {
                mark(sql, api, "readLater", "read_later");
            }
            if (syncStarred && !cancelled) {
                mark(sql, api, "favorite", "is_favorite");
            }
            if (syncUnreadCounts) {
                progress(context.getString(R.string.updating_unread_count));
                Executors.performBlocking(db, false, true, new WorkDatabaseTask(10));
            }
        } catch (ApiError e) {
            return SyncResult.failed(0, e.code, e.getMessage());
        } catch (IOException e) {
            return SyncResult.failed(0, -1, DataStoreUtils.fromThrowable(e));
        } finally {
            db.getInvalidationTracker().notifyTablesWritten(Arrays.asList(
                    "articles", "subscriptions", "ArticleFeedCrossRef", "CategoryFeedCrossRef"));
        }
        // A cancelled run skipped its remaining steps: it did not succeed.
        return cancelled ? SyncResult.failed(0, -1, context.getString(R.string.sync_cancelled)) : SyncResult.succeeded(0, added);
    }

    /** Sets column on the stored articles the server lists with the marker. */
    private void mark(SQLiteDatabase sql, PlumaApi api, String type, String column) throws IOException {
        for (String id : body(api.markerIds(type)).ids) {
            sql.execSQL("UPDATE articles SET " + column + " = 1 WHERE id = ?", new Object[]{id});
        }
    }

    private static <T> T body(Call<T> call) throws IOException {
        Response<T> response = call.execute();
        if (!response.isSuccessful() || response.body() == null) {
            throw new ApiError(response.code(), DataStoreUtils.fromResponse(response));
        }
        return response.body();
    }

    @Override
    public void cancel() {
        super.cancel();
        if (worker != null) {
            worker.stop();
        }
    }

    /** A call the server refused: its status code and message. */
    private static final class ApiError extends IOException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
