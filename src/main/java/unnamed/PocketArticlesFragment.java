/*
 * Article list fragment whose rows come from LiveData over pocketDao, recomputed when any of four
 * tables change. updateCount sends the fetchPocketArticles request. The ASYNC event-bus subscriber
 * pocketResponse receives the reply, writes the returned list through the DAO or shows the error,
 * and then turns the refresh indicator off.
 */
package unnamed;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import brisarix.android.rss.reader.Secrets;
import brisarix.android.rss.reader.api.base.ApiHandler;
import brisarix.android.rss.reader.api.base.ApiRequestType;
import brisarix.android.rss.reader.api.base.ApiResponse;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.retrofit_response.PocketArticlesMap;

public class PocketArticlesFragment extends ArticleListFragment<PocketArticle> {
    @Override
    public final void setViewModel(ArticleListViewModel viewModel) {
        ArticleLoader2 dao = viewModel.container.database.pocketDao();
        // The true argument runs the query in a transaction, and a write to any listed table
        // re-runs MultiplexFunction mode 16.
        observeData(((brisarix.android.rss.reader.data.PlumaDb_Impl) dao.__db).getInvalidationTracker()
                .createLiveData(new String[]{"pocket_articles_ext", "articles", "inoreader_articles", "pocket_articles"}, true,
                new MultiplexFunction(dao, 16)));
    }

    @Override
    public final int getBookmarkType() {
        return 1;
    }

    @Override
    public final int getAccountType() {
        return AppContainer.getInstance().getActiveAccountType();
    }

    @Override
    public final void onRemoveAll() {
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void pocketResponse(ApiResponse<PocketArticlesMap> apiResponse) {
        // Bus events reach every subscriber, so responses of other request types, or responses
        // arriving after the fragment is detached, are ignored.
        if (isAdded() && apiResponse.getRequestType() == ApiRequestType.fetchPocketArticles) {
            if (apiResponse.isSuccessful()) {
                PocketArticlesMap pocketArticlesMap = (PocketArticlesMap) apiResponse.getResponse().body;
                // A null body or list is skipped without a message, but refreshing is still turned
                // off below.
                if (!(pocketArticlesMap == null || pocketArticlesMap.list == null)) {
                    ArticleDao3 articleDao = PlumaDb.getInstance(requireActivity()).pocketDao();
                    // Only the map's values are copied into the list passed to DelegatingFunction
                    // mode 16; the keys are dropped.
                    ArrayList arrayList = new ArrayList(pocketArticlesMap.list.values());
                    ArticleLoader2 dao = (ArticleLoader2) articleDao;
                    DelegatingFunction delegatingFunction = new DelegatingFunction(dao, 16, arrayList);
                    DbExecutor.perform(dao.database, false, true, delegatingFunction);
                }
            } else {
                showMessageSafely(apiResponse.getErrorMessage());
            }
            setRefreshing(false);
        }
    }

    @Override
    public final void updateCount(int syncType) {
        // Sync type 0 posts TaskRunnable mode 6 on the UI thread when the fragment is attached;
        // any other type turns the refresh indicator on. Both paths then send the request.
        if (syncType == 0) {
            if (isAdded()) {
                runOnUiThread(new TaskRunnable(this, true, 6));
            }
        } else {
            setRefreshing(true);
        }
        // The literals "unread", "50", "newest" and "complete" are sent as given. The access token
        // comes from preferences and is null when it was never stored.
        new ApiHandler<>().sendRequest(ApiRequestType.fetchPocketArticles,
                PocketApi.getService().getArticles(
                        new Secrets().getpcCk("brisarix.android.rss.reader"),
                        AppHelpers2.getPreferences(requireContext()).getString("pocket_access_token", null),
                        "unread",
                        "50",
                        "newest",
                        "complete"));
    }
}
