/*
 * Shows a searchable article list backed by an ArticleCountPresenter kept in this fragment's
 * ViewModelStore. restoreState gets the presenter and observes its results, startSearch replaces
 * the active search on it, and queryArticles runs a blocking database search. The sync, mark-read,
 * paging, filter, view and sort hooks do nothing, and the stored-setting getters return fixed
 * values.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MediatorLiveData;

import android.os.Bundle;

import java.util.List;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.model.FeedlyExtendedArticle;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class ArticleListFragment3 extends BaseSearchFragment<FeedlyExtendedArticle> {

    /**
     * Set only by restoreState; startSearch reads it, so restoreState must run first or
     * startSearch hits a null reference.
     */
    public ArticleCountPresenter viewModel;

    @Override
    public final String getRefreshAction() {
        // Uses the runtime class's simple name, so this class yields "ArticleListFragment3" and a
        // subclass would yield its own name.
        return getClass().getSimpleName();
    }

    @Override
    public final void restoreState(int activityId, int tabId, Bundle savedState) {
        // Scoped to this fragment's ViewModelStore, so repeated calls while that store lives
        // return the same presenter along with its results.
        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(),
                getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        KClass modelClass = Reflection.getOrCreateKotlinClass(ArticleCountPresenter.class);
        String qualifiedName = modelClass.getQualifiedName();
        // getQualifiedName is null for local and anonymous classes; in that case no presenter is
        // fetched and viewModel keeps its previous value.
        if (qualifiedName != null) {
            ArticleCountPresenter model = (ArticleCountPresenter) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
            this.viewModel = model;
            // Only the first restore on a new presenter creates the results holder and starts the
            // initial search (type 0, empty query); later restores reuse the existing results.
            if (viewModel.results == null) {
                viewModel.results = new MediatorLiveData();
                viewModel.search(0, "");
            }
            // Runs on every restore, including one that reuses a presenter, so the list is
            // attached to the current results object.
            this.resetObservers(viewModel.results);
            return;
        }
        ErrorLog.fail("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final boolean isSyncing() {
        return false;
    }

    @Override
    public final void fetchArticles() {
    }

    @Override
    public final void markAllRead() {
    }

    @Override
    public final void loadArticles(int page, int pageSize) {

    }

    @Override
    public final void applyFilter(int filterType) {
    }

    @Override
    public final void applyArticleView(int articleViewType) {
    }

    @Override
    public final void applySortOrder(int articleSortOder) {
    }

    /**
     * The stored-setting getters return constants rather than reading saved values.
     */
    @Override
    public final int getStoredViewType() {
        return 1;
    }

    @Override
    public final int getStoredArticleView() {
        return 1;
    }

    @Override
    public final int getStoredSortOrder() {
        return 2;
    }

    @Override
    public final int getStoredLayoutType() {
        return 0;
    }

    @Override
    public final List<FeedlyExtendedArticle> queryArticles(int searchType, String query) {
        PlumaDb plumaDb = FeedRepository.getInstance().db;
        // Maps the search type to the mode passed to ArticleSearchQuery: 1 becomes 3, 2 becomes 1,
        // and any other value, such as 0, becomes 2. Every branch uses the same DAO and runs
        // synchronously through DbUtil.performBlocking, and the result is cast to a List.
        switch (searchType) {
            case 1: {
                ArticleDao2 dao = (ArticleDao2) plumaDb.feedlyArticleDao();
                return (List) DbUtil.performBlocking(dao.db, true, true, new ArticleSearchQuery(dao, query, 3));
            }
            case 2: {
                ArticleDao2 dao = (ArticleDao2) plumaDb.feedlyArticleDao();
                return (List) DbUtil.performBlocking(dao.db, true, true, new ArticleSearchQuery(dao, query, 1));
            }
            default: {
                ArticleDao2 dao = (ArticleDao2) plumaDb.feedlyArticleDao();
                return (List) DbUtil.performBlocking(dao.db, true, true, new ArticleSearchQuery(dao, query, 2));
            }
        }
    }

    @Override
    public final void startSearch(int searchType, String query) {
        ArticleCountPresenter repository = viewModel;
        // Detaching the previous source first stops the old search from pushing into results
        // alongside the new one; when resultSource is null there is nothing to detach.
        if (repository.resultSource != null) {
            repository.results.removeSource(repository.resultSource);
        }
        repository.search(searchType, query);
    }
}
