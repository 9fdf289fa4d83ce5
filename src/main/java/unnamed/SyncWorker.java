/*
 * Background job that uploads local changes to the Pluma REST API in a fixed sequence: new
 * categories, then feed subscriptions, then markRead, readLater and favorite markers, then read
 * timestamps. Each stage loads its data with a blocking database query. Each stage sits in its own
 * try/catch, so a failure is printed and the next stage still runs. Between stages isStopped is
 * checked, and a stopped job returns without starting any later stage; a stage that is already
 * running is not interrupted. Marker and timestamp lists are split by ResultUtils.partition,
 * giving one request per sublist.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.api.PlumaRestService;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.ArticleEntity;
import brisarix.android.rss.reader.model.PlumaAddFeedRequest;
import brisarix.android.rss.reader.model.PlumaArticlesMarkersRequest;
import brisarix.android.rss.reader.model.PlumaArticlesTimestampRequest;
import brisarix.android.rss.reader.model.PlumaNewCategoriesRequest;
import brisarix.android.rss.reader.model.UserPreferences;

public final class SyncWorker extends SyncJob {
    /**
     * Created on the first syncPendingChanges call while still null, then kept for later calls.
     */
    public OkHttpClient httpClient;

    public SyncWorker(Context context, boolean z) {
        super(context, z);
    }

    @Override
    public final int getAttemptLimit() {
        return 0;
    }

    public final void syncPendingChanges() {
        if (this.httpClient == null) {
            this.httpClient = HttpClientUtils.createClient();
        }
        // Database whose article DAO backs the three marker stages and the timestamp stage.
        PlumaDb companion = PlumaDb.getInstance(Pluma.instance);
        Object preferences = AppContainer.get().getPreferences();
        if (preferences == null) {
            new UserPreferences();
        }
        try {
            // The query result is cast to List and sent only when it is non-null and non-empty; a
            // failing query or request is printed, and the feed stage still runs.
            List categories = (List) DbUtils.runBlocking((PlumaDb_Impl) AppContainer.get().services.categoryDao().database, true, true, new DatabaseQueryTask2(21));
            if (categories != null && !categories.isEmpty()) {
                PlumaNewCategoriesRequest plumaNewCategoriesRequest = new PlumaNewCategoriesRequest();
                plumaNewCategoriesRequest.labels = categories;
                // Categories are sent with execute before subscriptions, whose requests carry
                // category ids.
                PlumaRestService.getApi().createCategories(plumaNewCategoriesRequest).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isStopped()) {
            return;
        }
        try {
            MediaNotificationHelper feedDao = AppContainer.get().services.getMediaNotificationHelper();
            List feeds = (List) DbUtils.runBlocking((PlumaDb_Impl) feedDao.database, true, true, new ArticleQueryFunction4(0, 2, feedDao));
            if (feeds != null && !feeds.isEmpty()) {
                // Each feed has its own try/catch, so a failing request or a null id (the equals
                // call would throw) skips only that feed.
                for (FeedWithLists feedWithLists : (List<FeedWithLists>) feeds) {
                    try {
                        String id = feedWithLists.feed.getId();
                        // The built-in default feeds are skipped.
                        if (!id.equals("feed/https://news.google.com/news/rss/headlines") && !id.equals("feed/https://www.yahoo.com/news/rss/world") && !id.equals("feed/https://www.reddit.com/r/worldnews/.rss")) {
                            PlumaAddFeedRequest plumaAddFeedRequest = new PlumaAddFeedRequest();
                            plumaAddFeedRequest.url = feedWithLists.feed.getUrl();
                            plumaAddFeedRequest.categoriesIds = feedWithLists.getCategoryIds();
                            PlumaRestService.getApi().addSubscription(plumaAddFeedRequest).execute();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        if (isStopped()) {
            return;
        }
        try {
            // The same pattern repeats for three queries, and each passes its list with a
            // different marker name to sendMarkers.
            List readArticleIds = (List) DbUtils.runBlocking((PlumaDb_Impl) companion.articleDao().database, true, false, new DatabaseQueryTask2(10));
            if (readArticleIds != null && !readArticleIds.isEmpty()) {
                sendMarkers("markRead", readArticleIds);
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        if (isStopped()) {
            return;
        }
        try {
            List readLaterArticleIds = (List) DbUtils.runBlocking((PlumaDb_Impl) companion.articleDao().database, true, false, new DatabaseQueryTask2(13));
            if (readLaterArticleIds != null && !readLaterArticleIds.isEmpty()) {
                sendMarkers("readLater", readLaterArticleIds);
            }
        } catch (Exception e5) {
            e5.printStackTrace();
        }
        if (isStopped()) {
            return;
        }
        try {
            List favoriteArticleIds = (List) DbUtils.runBlocking((PlumaDb_Impl) companion.articleDao().database, true, false, new DatabaseQueryTask2(12));
            if (favoriteArticleIds != null && !favoriteArticleIds.isEmpty()) {
                sendMarkers("favorite", favoriteArticleIds);
            }
        } catch (Exception e6) {
            e6.printStackTrace();
        }
        if (isStopped()) {
            return;
        }
        try {
            List readArticles = (List) DbUtils.runBlocking((PlumaDb_Impl) companion.articleDao().database, true, true, new DatabaseQueryTask2(14));
            // This is the last stage, so returning on a null or empty list only skips the
            // timestamp upload.
            if (readArticles == null || readArticles.isEmpty()) {
                return;
            }
            for (List list : (Iterable<List>) ResultUtils.partition(readArticles)) {
                HashMap hashMap = new HashMap();
                for (ArticleEntity articleEntity : (List<ArticleEntity>) list) {
                    // Keyed by article id, so if an id appears twice in one sublist, the later
                    // readTimeStamp wins.
                    hashMap.put(articleEntity.id, articleEntity.readTimeStamp);
                }
                PlumaArticlesTimestampRequest plumaArticlesTimestampRequest = new PlumaArticlesTimestampRequest(hashMap);
                // These requests go through enqueue with an ApiCallback, unlike the execute calls
                // used for categories and subscriptions.
                PlumaRestService.getApi().updateArticlesReadTimestamp(plumaArticlesTimestampRequest).enqueue(new ApiCallback<>());
            }
        } catch (Exception e7) {
            e7.printStackTrace();
        }
    }

    /**
     * Builds one PlumaArticlesMarkersRequest per sublist from ResultUtils.partition, each tagged
     * with the same marker name; an exception stops the remaining sublists for this marker, is
     * printed here and never reaches the caller.
     */
    public static void sendMarkers(String str, List list) {
        try {
            for (List list2 : (Iterable<List>) ResultUtils.partition(list)) {
                PlumaArticlesMarkersRequest plumaArticlesMarkersRequest = new PlumaArticlesMarkersRequest(str);
                plumaArticlesMarkersRequest.articleIds = list2;
                PlumaRestService.getApi().updateArticleMarkers(plumaArticlesMarkersRequest).enqueue(new ApiCallback<>());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
