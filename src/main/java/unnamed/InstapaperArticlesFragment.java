/*
 * Shows the stored bookmarks through a live query that re-runs when any of its four tables
 * changes, and refreshes them from Instapaper's API. A successful answer is written to the
 * database in the background. The list then updates through the live query, not straight from the
 * response. Both callbacks clear the refreshing state.
 */
package unnamed;

import java.util.List;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.InstapaperEntity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Instapaper tab (tab_instapaper): the stored bookmarks, refreshed from Instapaper's
 * bookmarks/list; a removed row is archived there (InstapaperArticleRow.removeFromReadLater).
 */
public class InstapaperArticlesFragment extends ArticleListFragment<InstapaperArticleRow> implements Callback<List<InstapaperEntity>> {

    @Override
    public final void setViewModel(ArticleListViewModel viewModel) {
        ArticleDaoImpl dao = viewModel.container.database.instapaperDao();
        // MultiplexFunction kind 12 runs the bookmark query; the table names decide which writes
        // make it re-run.
        observeData(((PlumaDb_Impl) dao.db).getInvalidationTracker().createLiveData(
                new String[]{"instapaper_articles_ext", "articles", "inoreader_articles", "instapaper_articles"}, true,
                new MultiplexFunction(dao, 12)));
    }

    @Override
    public final int getBookmarkType() {
        return 2;
    }

    @Override
    public final int getAccountType() {
        return AppContainer.getInstance().getActiveAccountType();
    }

    @Override
    public final void onRemoveAll() {
    }

    @Override
    public final void updateCount(int count) {
        // Refreshing is set before the request and cleared in both onResponse and onFailure, so
        // each request ends the spinner.
        setRefreshing(true);
        InstapaperApiProvider.getApi().listBookmarks().enqueue(this);
    }

    @Override
    public final void onResponse(Call<List<InstapaperEntity>> call, Response<List<InstapaperEntity>> response) {
        List<InstapaperEntity> bookmarks = response.body();
        // A success with a null body writes nothing and shows no alert. isAdded skips the work
        // once the fragment is detached.
        if (response.isSuccessful() && bookmarks != null && isAdded()) {
            PlumaDb_Impl db = (PlumaDb_Impl) AppContainer.getInstance().database;
            Pluma.instance.runInBackground(() -> db.performBlocking(false, true,
                    connection -> {
                        // Runs on the background task, so the batch insert does not run on the
                        // callback's thread.
                        new MultiEntityInsertAdapter(5).insertAll((Database) connection, bookmarks);
                        return null;
                    }));
        } else if (!response.isSuccessful() && isAdded()) {
            showAlert(R.drawable.ic_error, getString(R.string.generic_error_message));
        }
        setRefreshing(false);
    }

    @Override
    public final void onFailure(Call<List<InstapaperEntity>> call, Throwable error) {
        showAlert(R.drawable.ic_error, DataStoreUtils.fromThrowable(error));
        setRefreshing(false);
    }
}
