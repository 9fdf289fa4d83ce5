package unnamed;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import brisarix.android.rss.reader.api.base.ApiRequestType;
import brisarix.android.rss.reader.api.base.ApiResponse;
import brisarix.android.rss.reader.model.FeedlyArticle;
import brisarix.android.rss.reader.model.FeedlyExtendedArticle;
import brisarix.android.rss.reader.retrofit_response.FeedlyArticlesResponse;

/**
 * The Feedly account's read-later tab: the articles saved for later (feedly_articles.read_later,
 * MultiplexFunction 7), refreshed from Feedly's saved stream (TaskDispatcher 21); Remove All
 * unsaves them all (TaskDispatcher 22).
 */
public class FeedlySavedFragment extends ArticleListFragment<FeedlyExtendedArticle> {

    @Override
    public final void setViewModel(ArticleListViewModel viewModel) {
        FeedlyArticleDaoImpl dao = FeedRepository.getInstance().database.feedlyArticleDao();
        observeData(dao.database.getInvalidationTracker()
                .createLiveData(new String[]{"feedly_articles"}, true, new MultiplexFunction(dao, 7)));
    }

    @Override
    public final int getAccountType() {
        return 2;
    }

    @Override
    public final int getBookmarkType() {
        return 0;
    }

    @Override
    public final void updateCount(int count) {
        setRefreshing(true);
        FeedRepository.execute(new TaskDispatcher(this, 21));
    }

    @Override
    public final void onRemoveAll() {
        FeedRepository.execute(new TaskDispatcher(FeedRepository.getInstance(), 22));
    }

    /** The saved stream's entries are stored as the sync stores entries, and kept on the read-later list. */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void savedResponse(ApiResponse<FeedlyArticlesResponse> response) {
        if (!isAdded() || response.getRequestType() != ApiRequestType.feedlyFetchReadLater) {
            return;
        }
        FeedlyArticlesResponse saved = response.isSuccessful() ? (FeedlyArticlesResponse) response.getResponse().body : null;
        if (saved != null && saved.items != null) {
            // SaveArticlesTask inserts a new entry as it is and sets read_later on one stored already.
            for (FeedlyArticle article : saved.items) {
                article.readLater = true;
            }
            new SaveArticlesTask(saved.items, FeedRepository.getInstance().database).call();
        } else if (!response.isSuccessful()) {
            showMessageSafely(response.getErrorMessage());
        }
        runOnUiThread(() -> setRefreshing(false));
    }
}
