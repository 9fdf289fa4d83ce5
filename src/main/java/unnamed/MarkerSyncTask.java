/*
 * Runs one of four sync steps for a single string, chosen by the action code. Action 0 treats the
 * string as a keyword label and may ask the server to remove that global filter keyword. Actions 1
 * and 2 send an undoReadLater or readLater article marker. Any other code updates a feed row
 * locally and sends a markAllRead feeds marker. Each step first runs local queries, and it calls
 * the server only when a query result is positive and the user is logged in.
 */
package unnamed;

import java.util.ArrayList;

import brisarix.android.rss.reader.api.PlumaRestService;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.Keyword;
import brisarix.android.rss.reader.model.PlumaArticlesMarkersRequest;
import brisarix.android.rss.reader.model.PlumaFeedsMarkerRequest;
import brisarix.android.rss.reader.model.PlumaUserKeywordRequest;

public final class MarkerSyncTask implements Runnable {
    public final int action;
    public final AppContainer repository;
    public final String articleId;

    /**
     * The string is a keyword label for action 0 and an article id for every other action.
     */
    public MarkerSyncTask(AppContainer appContainer, String str, int i) {
        this.action = i;
        this.repository = appContainer;
        this.articleId = str;
    }

    @Override
    public final void run() {
        Keyword keywordFromDb;
        String normalizedLabel;
        int action = this.action;
        String articleId = this.articleId;
        AppContainer repository = this.repository;

        switch (action) {
            case 0:
                // The label is normalized once, so the lookup and the count query below both use
                // the same key.
                normalizedLabel = StringUtils2.normalizeLabel(articleId);
                PlumaDb database = repository.database;

                keywordFromDb =
                        (Keyword) DbExecutor.execute((PlumaDb_Impl) database, true, false, new DbQueryFunction(normalizedLabel, 19));
                // With no local keyword row there is nothing to remove remotely, so the task ends.
                if (keywordFromDb == null) {
                    return;
                }
                // Only a positive result from this second query, together with a logged-in user,
                // leads to the server call; otherwise the task ends with no remote change.
                int keywordCount =
                        (Integer) DbExecutor.execute((PlumaDb_Impl) database, false, true, new DbQueryFunction(normalizedLabel, 18));
                // Login state here is read from the shared AppContainer instance, while the other
                // branches ask the repository passed to the constructor.
                if (keywordCount > 0 && AppContainer.getInstance().isLoggedIn()) {
                    PlumaUserKeywordRequest removeKeywordRequest =
                            new PlumaUserKeywordRequest(keywordFromDb.keywordLabel, keywordFromDb.type);
                    // This call goes to CallRunner.execute, unlike the other branches, which
                    // enqueue their calls with an ApiCallback.
                    CallRunner.execute(PlumaRestService.getApi().removeGlobalFilterKeyword(removeKeywordRequest));
                    return;
                }
                return;
            case 1:
                try {
                    // A result of zero means no request is sent, so an id that matches no rows
                    // causes no server traffic.
                    int totalLaterArticles =
                            (Integer) DbExecutor.execute((PlumaDb_Impl) repository.articleDb, false, true, new ArticleQueryTask(articleId, 6));
                    if (totalLaterArticles > 0 && repository.isLoggedIn()) {
                        // The marker request carries a one-element list holding only this article
                        // id.
                        ArrayList<String> articleIds = new ArrayList<>();
                        articleIds.add(articleId);
                        PlumaArticlesMarkersRequest marker =
                                new PlumaArticlesMarkersRequest("undoReadLater");
                        marker.articleIds = articleIds;

                        PlumaRestService.getApi().updateArticleMarkers(marker)
                                .enqueue(new ApiCallback<>());
                        return;
                    }
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            case 2:
                try {
                    int totalLaterArticles =
                            (Integer) DbExecutor.execute((PlumaDb_Impl) repository.articleDb, false, true, new ArticleQueryTask(articleId, 7));

                    if (totalLaterArticles > 0 && repository.isLoggedIn()) {
                        ArrayList<String> articleIds = new ArrayList<>();
                        articleIds.add(articleId);
                        PlumaArticlesMarkersRequest marker =
                                new PlumaArticlesMarkersRequest("readLater");
                        marker.articleIds = articleIds;

                        PlumaRestService.getApi().updateArticleMarkers(marker)
                                .enqueue(new ApiCallback<>());
                        return;
                    }
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            default:
                PlumaDb articleDb = repository.articleDb;
                try {
                    int bookmarkedArticles = (Integer) DbExecutor.execute((PlumaDb_Impl) articleDb, false, true,
                            new ArticleQueryTask(articleId, 12));

                    // Only a positive count leads to the feed lookup and the local update; zero
                    // ends the task quietly.
                    if (bookmarkedArticles > 0) {
                        // The feed id returned here is passed, together with the article id, to
                        // the update run against the feed database.
                        int articleBelongsToFeedId =
                                (Integer) DbExecutor.execute((PlumaDb_Impl) articleDb, true, false, new ArticleQueryTask(articleId, 3));
                        ((Integer) DbExecutor.execute((PlumaDb_Impl) repository.feedDb, false, true, new SqlUpdateAction(articleBelongsToFeedId, articleId, 11)))
                                .getClass();
                        // The local feed update has already run at this point, whatever the login
                        // state; only the server call needs a login.
                        if (repository.isLoggedIn()) {
                            ArrayList<String> unreadArticles = new ArrayList<>();
                            unreadArticles.add(articleId);
                            // The feeds marker is built with a list that holds this single article
                            // id.
                            PlumaFeedsMarkerRequest markerRequest =
                                    new PlumaFeedsMarkerRequest("markAllRead", "feeds", unreadArticles);
                            PlumaRestService.getApi().updateFeedsMarkers(markerRequest)
                                    .enqueue(new ApiCallback<>());
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }

        }
    }
}
