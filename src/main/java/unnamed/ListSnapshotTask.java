/*
 * Runnable that carries an owner, an int index and a payload, and on run performs one of several
 * jobs chosen by kind. Kinds 0 and 1 show an alert on an activity or a fragment. Kind 6 stores
 * text-to-speech progress for an article, and kind 7 queues read markers for a list of articles.
 * Every other kind treats the owner as the sync service and the payload as its job parameters,
 * with index choosing the sync flow. The index 1 and 2 flows post progress text to the shared sync
 * status stream and report back through onSyncSucceeded or onSyncFailed.
 */
package unnamed;

import android.app.job.JobParameters;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.model.FeedlyUnreadCount;
import brisarix.android.rss.reader.model.PendingMarker;
import brisarix.android.rss.reader.retrofit_response.FeedlyArticlesResponse;
import brisarix.android.rss.reader.retrofit_response.FeedlyUnreadCountResponse;
import brisarix.android.rss.reader.service.PlumaService;

public final class ListSnapshotTask implements Runnable
{
    public final int kind;
    public final Object owner;
    public final int index;
    public final Object payload;
    
    public ListSnapshotTask(final Object owner, final int index, final Object payload, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
        this.payload = payload;
    }
    
    /**
     * Stores the same four fields as the constructor above; only the parameter order of payload
     * and index differs.
     */
    public ListSnapshotTask(final Object owner, final Object payload, final int index, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.index = index;
    }
    
    @Override
    public final void run() {
        final int kind = this.kind;
        final Object payload = this.payload;
        final int index = this.index;
        final Object owner = this.owner;
        switch (kind) {
            // Any kind other than 0, 1, 6 and 7 lands here. The casts assume the owner is the sync
            // service and the payload its JobParameters; a mismatch throws ClassCastException.
            default: {
                final PlumaService service = (PlumaService)owner;
                final JobParameters jobParameters = (JobParameters)payload;
                final int jobId = PlumaService.jobId;
                // Index 1: a single sync task does all the work. The service is registered as the
                // active task's holder and also as its listener.
                if (index == 1) {
                    final String syncMessage = service.getString(R.string.sync_in_progress);
                    final SyncStatusModel syncStatusModel = new SyncStatusModel(syncMessage);
                    final LiveArticles syncStatus = AppComponent.get().syncStatus;
                    if (syncStatus != null) {
                        syncStatus.post(syncStatusModel);
                    }
                    final String refreshRequest = jobParameters.getExtras().getString("KEY_REFRESH_REQUEST");
                    final boolean manualRequest = PlumaService.isManualRequest(refreshRequest);
                    final AccountSyncTask syncTask = new AccountSyncTask(service, refreshRequest, manualRequest);
                    service.setActiveTask(syncTask);
                    syncTask.listener = service;
                    final SyncResult result = syncTask.sync();
                    if (result.success) {
                        // The new-articles notification needs both new articles and a request that
                        // is absent or EXTRA_REFRESH_ALL. A narrower refresh with 5 new articles
                        // still succeeds but shows no notification.
                        if (result.newArticleCount > 0 && (refreshRequest == null || refreshRequest.equals("EXTRA_REFRESH_ALL"))) {
                            new NewArticlesNotification(service, result);
                        }
                        service.onSyncSucceeded(result, jobParameters);
                    }
                    else {
                        // Failure code 1 identifies this flow; the task's own error code and
                        // message are passed along.
                        service.onSyncFailed(1, jobParameters, result.errorCode, result.errorMessage);
                    }
                    return;
                }
                // Index 2 runs four fetch-and-store stages in a fixed order: categories, articles,
                // subscriptions, then unread counts, posting a status message before each.
                if (index == 2) {
                    final String syncMessage = service.getString(R.string.sync_in_progress);
                    final SyncStatusModel syncStatusModel = new SyncStatusModel(syncMessage);
                    final LiveArticles syncStatus = AppComponent.get().syncStatus;
                    if (syncStatus != null) {
                        syncStatus.post(syncStatusModel);
                    }
                    final String refreshRequest = jobParameters.getExtras().getString("KEY_REFRESH_REQUEST");
                    final NetworkConfig config = new NetworkConfig(service, refreshRequest);
                    config.service = service;
                    // An HTTP client is created only when the config does not already have one.
                    if (config.httpClient == null) {
                        config.httpClient = HttpClientUtils.createClient();
                    }
                    final PlumaDb db = PlumaDb.getInstance(Pluma.instance);
                    // The account of type 2 supplies the user id used both in the article stream
                    // path and when saving feeds.
                    final Account account = db.accountDao().getAccountByType(2);
                    final String categoriesMessage = service.getString(R.string.fetching_categories);
                    final SyncStatusModel categoriesStatus = new SyncStatusModel(categoriesMessage);
                    if (config.service != null) {
                        final LiveArticles categoriesLive = AppComponent.get().syncStatus;
                        if (categoriesLive != null) {
                            categoriesLive.post(categoriesStatus);
                        }
                    }
                    final ArrayList categories = new ArrayList();
                    // Each network call below follows the same rule. An exception is logged,
                    // reported as failure code 2 with error -1, and ends the run. Later stages are
                    // then skipped, while writes from earlier stages, each done in its own
                    // transaction, stay in place.
                    try {
                        final List body = (List)RequestBuilder.build(service).getCategories().execute().body();
                        if (body != null) {
                            categories.addAll(body);
                        }
                    }
                    catch (final Exception ex) {
                        ex.printStackTrace();
                        service.onSyncFailed(2, jobParameters, -1, ex.getMessage());
                        return;
                    }
                    final ErrorNotifier categoriesTask = new ErrorNotifier(categories, 6, db);
                    // Categories are written in their own transaction before any articles are
                    // requested.
                    db.runInTransaction(new DbTask(categoriesTask, 16));
                    final String articlesMessage = service.getString(R.string.fetching_articles);
                    final SyncStatusModel articlesStatus = new SyncStatusModel(articlesMessage);
                    if (config.service != null) {
                        final int currentJobId = PlumaService.jobId;
                        final LiveArticles articlesLive = AppComponent.get().syncStatus;
                        if (articlesLive != null) {
                            articlesLive.post(articlesStatus);
                        }
                    }
                    final String userId = account.userId;
                    final ArrayList articles = new ArrayList();
                    try {
                        // The stream path is built from the user id as
                        // user/<id>/category/global.all.
                        final FeedlyArticlesResponse feedlyArticlesResponse = (FeedlyArticlesResponse)RequestBuilder.build(service).getStreamContents("user/" + userId + "/category/global.all").execute().body();
                        if (feedlyArticlesResponse != null) {
                            articles.addAll(feedlyArticlesResponse.items);
                        }
                    }
                    catch (final Exception ex2) {
                        ex2.printStackTrace();
                        service.onSyncFailed(2, jobParameters, -1, ex2.getMessage());
                        return;
                    }
                    final SaveArticlesTask saveArticlesTask = new SaveArticlesTask(articles, db);
                    // The transaction returns the saved article list. Its size, not the number
                    // fetched, becomes the count reported at the end.
                    final List savedArticles = (List)db.runInTransaction(new DbTask(saveArticlesTask, 15));
                    final String feedsMessage = service.getString(R.string.fetching_feeds);
                    final SyncStatusModel feedsStatus = new SyncStatusModel(feedsMessage);
                    if (config.service != null) {
                        final int currentJobId = PlumaService.jobId;
                        final LiveArticles feedsLive = AppComponent.get().syncStatus;
                        if (feedsLive != null) {
                            feedsLive.post(feedsStatus);
                        }
                    }
                    List feeds = new ArrayList();
                    try {
                        final List body = (List)RequestBuilder.build(service).getSubscriptions().execute().body();
                        if (body != null) {
                            // A null body keeps the empty list, so the feed save still runs, with
                            // no feeds.
                            feeds = body;
                        }
                    }
                    catch (final Exception ex3) {
                        ex3.printStackTrace();
                        service.onSyncFailed(2, jobParameters, -1, ex3.getMessage());
                        return;
                    }
                    final String feedsUserId = account.userId;
                    final SaveFeedsTask saveFeedsTask = new SaveFeedsTask(config, feeds, db, feedsUserId);
                    db.runInTransaction(new DbTask(saveFeedsTask, 16));
                    final String unreadMessage = service.getString(R.string.updating_unread_count);
                    final SyncStatusModel unreadStatus = new SyncStatusModel(unreadMessage);
                    if (config.service != null) {
                        final int currentJobId = PlumaService.jobId;
                        final LiveArticles unreadLive = AppComponent.get().syncStatus;
                        if (unreadLive != null) {
                            unreadLive.post(unreadStatus);
                        }
                    }
                    final ArrayList unreadCounts = new ArrayList();
                    try {
                        final FeedlyUnreadCountResponse feedlyUnreadCountResponse = (FeedlyUnreadCountResponse)RequestBuilder.build(service).getUnreadCounts().execute().body();
                        // Both the response and its counts list may be null; either case leaves
                        // the list empty and the update still runs.
                        if (feedlyUnreadCountResponse != null) {
                            final List<FeedlyUnreadCount> counts = feedlyUnreadCountResponse.counts;
                            if (counts != null) {
                                unreadCounts.addAll(counts);
                            }
                        }
                    }
                    catch (final Exception ex4) {
                        ex4.printStackTrace();
                        service.onSyncFailed(2, jobParameters, -1, ex4.getMessage());
                        return;
                    }
                    final BackgroundTask2 renameTask = new BackgroundTask2(config, unreadCounts, db, 15);
                    db.runInTransaction(new DbTask(renameTask, 16));
                    // Example: 40 saved articles give SyncResult.succeeded(2, 40).
                    final int size = savedArticles.size();
                    // Records the account's sync time, then reports the run (KEY_REFRESH_REQUEST) and ends the job.
                    service.onSyncSucceeded(SyncResult.succeeded(2, size), jobParameters);
                    return;
                }
                // Indexes other than 0, 1 and 2 do nothing.
                if (index != 0) {
                    return;
                }
                // Without a logged-in account, the job is finished through FinishJobTask on the
                // service executor instead of syncing.
                if (!AppContainer.getInstance().isLoggedIn()) {
                    service.executor.execute(new FinishJobTask(4, jobParameters, service));
                    return;
                }
                final String refreshRequest = jobParameters.getExtras().getString("KEY_REFRESH_REQUEST");
                final boolean manualRequest = PlumaService.isManualRequest(refreshRequest);
                // Index 0 hands the service a sync task with every part switched on and no feed or
                // category ids given; startSync runs it.
                final FullSyncTask fullSyncTask = new FullSyncTask(service, refreshRequest, manualRequest);
                fullSyncTask.syncFeeds = true;
                fullSyncTask.syncSaved = true;
                fullSyncTask.syncReadState = true;
                fullSyncTask.syncCategories = true;
                fullSyncTask.syncUnreadCounts = true;
                fullSyncTask.syncArticles = true;
                fullSyncTask.syncStarred = true;
                fullSyncTask.feedIds = null;
                fullSyncTask.categoryIds = null;
                service.startSync(jobParameters, fullSyncTask, refreshRequest);
                return;
            }
            // Kind 7: the owner is the app component and the payload a list of articles, and index
            // is passed on unchanged to the mark-read task.
            case 7: {
                final AppComponent component = (AppComponent)owner;
                final List articles = (List)payload;
                final ArrayList markers = new ArrayList();
                for (final Article article : (List<Article>)articles) {
                    // Each marker keeps the article id, its feed id and its read time stamp.
                    markers.add(new PendingMarker(article.getId(), article.getFeedId(), article.getReadTimeStamp()));
                }
                final PlumaDb db = AppComponent.get().db;
                // The wait message appears only above 100 markers: 150 articles show it with 150
                // filled in, while exactly 100 show nothing.
                if (markers.size() > 100) {
                    final String message = String.format(Pluma.instance.getString(R.string.mark_read_wait_msg), markers.size());
                    Pluma.instance.showMessage(new UserMessage(message, 1));
                }
                final MarkReadTask markReadTask = new MarkReadTask(component, index, markers, db);
                // Throws NullPointerException here if the component has no database, before the
                // transaction is started.
                db.getClass();
                db.runInTransaction(new DbTask(markReadTask, 16));
                return;
            }
            // Kind 6 stores the index with the article id, plus the title, the feed title and the
            // current time in milliseconds.
            case 6: {
                final AppComponent component = (AppComponent)owner;
                final Article article = (Article)payload;
                component.getClass();
                try {
                    final String id = article.getId();
                    final String title = article.getTitle();
                    final String feedTitle = article.getFeedTitle();
                    final SpeechProgress record = new SpeechProgress(id, index);
                    record.title = title;
                    record.feedTitle = feedTitle;
                    record.added = new Date().getTime();
                    component.ttsProgressDao().insert(record);
                }
                catch (final Exception ex5) {
                    // A failed insert is only logged, so the task ends without raising.
                    ex5.printStackTrace();
                }
                return;
            }
            // Kinds 1 and 0 pass index and the payload text to the fragment's or activity's alert
            // method.
            case 1: {
                ((BaseFragment)owner).showAlertMessage(index, (String)payload);
                return;
            }
            case 0: {
                ((BaseActivity)owner).showAlert(index, (String)payload);
                return;
            }
        }
    }
}
