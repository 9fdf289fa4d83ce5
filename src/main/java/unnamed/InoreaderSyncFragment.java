/*
 * Article list fragment that reads its rows from the repository's inoreaderArticleDao. It marks
 * articles read both through the superclass and by an API request. The request's reply comes back
 * as an ApiResponse on the event bus, where inoreaderResponse checks it and shows an error alert
 * when the request failed.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.api.base.ApiHandler;
import brisarix.android.rss.reader.api.base.ApiRequestType;
import brisarix.android.rss.reader.api.base.ApiResponse;

public class InoreaderSyncFragment extends ArticleViewFragment {
    @Override
    public final int getArticleIndex() {
        return 1;
    }

    @Override
    public final void bindViewModel(ArticleSearchViewModel searchViewModel, String query) {
        ArticleRepository dataRepository = ArticleRepository.getInstance();
        ArticleDao articleDao = (ArticleDao) dataRepository.database.inoreaderArticleDao();
        // Room's invalidation tracker re-runs the ArticleLoader whenever any of these four tables
        // changes, and true makes each run happen inside a transaction.
        observeOnce(articleDao.db.getInvalidationTracker()
                .createLiveData(new String[]{"inoreader_articles_ext", "inoreader_articles", "pocket_articles",
                "instapaper_articles"}, true, new ArticleLoader(articleDao, query, 0)));
    }

    @Override
    public final void markArticleRead(ArticleItem article) {
        super.markArticleRead(article);
        // The remote call needs requireContext, which throws when the fragment is detached, so a
        // detached fragment only marks the article read locally.
        if (isAdded()) {
            ApiHandler apiHandler = new ApiHandler<ResponseBody>();
            apiHandler.sendRequest(ApiRequestType.markInoreaderArticleAsRead,
                    ApiClients.getApiService(requireContext()).markAsRead(article.getId()));
        }
    }

    @Override
    public final void onArticleLoaded(ArticleItem articleItem) {
        if (ReaderSettings.autoRemoveBookmark) {
            articleItem.removeFromReadLater(requireContext());
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void inoreaderResponse(ApiResponse<ResponseBody> response) {
        if (response.getRequestType() == ApiRequestType.markInoreaderArticleAsRead) {
            if (response.isSuccessful()) {
                ResponseBody responseBody = (ResponseBody) response.getResponse().body;
                if (responseBody != null) {
                    try {
                        String body = responseBody.string();
                        // A successful response still counts as a failure unless its body is
                        // exactly OK; any other body text is shown as the error.
                        boolean readSuccess = body.equals("OK");
                        if (!readSuccess) {
                            showAlert(R.drawable.ic_error, body);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showAlert(R.drawable.ic_error, e.getMessage());
                    }
                }
            } else {
                showAlert(R.drawable.ic_error, response.getErrorMessage());
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        reregisterEventBus();
    }
}
