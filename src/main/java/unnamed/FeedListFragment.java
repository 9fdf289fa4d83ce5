/*
 * Search screen for articles built on BaseSearchFragment. restoreState obtains a PageViewModel
 * from the fragment's own ViewModel store. On first creation it gives the model a fresh
 * MediatorLiveData and loads type 0 with an empty query, then re-attaches observers to that data.
 * startSearch detaches the previous page source and loads a new one, so it depends on restoreState
 * having set viewModel. queryArticles runs the database lookup, and most list-control overrides
 * are empty or return fixed stored settings.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import android.os.Bundle;

import java.util.List;

import brisarix.android.rss.reader.data.PlumaDb;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class FeedListFragment
        extends BaseSearchFragment<ArticleListItem> {

    @Override
    public final String getRefreshAction() {
        // The runtime class's simple name is used, so a subclass reports its own name.
        return this.getClass().getSimpleName();
    }

    @Override
    public final void restoreState(int which, int samplerate, Bundle bundle) {
        androidx.lifecycle.ViewModelStore policy = getViewModelStore();
        ViewModelProvider.Factory kpair = getDefaultViewModelProviderFactory();
        CreationExtras handle = getDefaultViewModelCreationExtras();

        // Using the fragment's own store, factory and extras scopes the model to this fragment, so
        // it outlives configuration changes.
        ViewModelProvider provider = new ViewModelProvider(policy, kpair, handle);
        KClass modelClass = Reflection.getOrCreateKotlinClass(PageViewModel.class);
        String key = modelClass.getQualifiedName();
        if (key != null) {

            // The key uses the same DefaultKey prefix the provider uses for a plain class lookup,
            // so both paths return the same instance.
            PageViewModel fragmentViewModel = (PageViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(key), modelClass);
            viewModel = fragmentViewModel;

            // pageData is set only on first creation; the initial load is type 0 with an
            // empty query, and later restores reuse existing results.
            if (fragmentViewModel.pageData == null) {
                fragmentViewModel.pageData = new androidx.lifecycle.MediatorLiveData();
                fragmentViewModel.loadPage(0, "");
            }
            // Observers are reattached on every restore, whether pageData was just created or
            // already held results.
            resetObservers(fragmentViewModel.pageData);

        } else {
            // A null qualified name happens for local or anonymous classes; viewModel is then left
            // unassigned.
            ErrorLog.fail("Local and anonymous classes can not be ViewModels");
        }

    }

    /**
     * These list controls have empty bodies or fixed results in this screen.
     */
    @Override
    public final void markAllRead() {

    }

    @Override
    public final boolean isSyncing() {
        return false;
    }

    @Override
    public final void fetchArticles() {

    }

    @Override
    public final void applyFilter(int filter) {

    }

    @Override
    public final void applyArticleView(int view) {

    }

    @Override
    public final void applySortOrder(int sortOrder) {

    }

    @Override
    public final void loadArticles(int page, int limit) {

    }

    /**
     * Assigned only in restoreState; startSearch dereferences it without a null check.
     */
    public PageViewModel viewModel;
    @Override
    public final void startSearch(int type, String query) {
        PageViewModel model = viewModel;
        androidx.lifecycle.LiveData job = model.webPageData;
        // The earlier search's pages stop feeding pageData before the next search loads.
        if (job != null) {
            model.pageData.removeSource(job);
        }
        model.loadPage(type, query);
    }

    @Override
    public final List queryArticles(int type, String query) {
        PlumaDb db = ArticleRepository.getInstance().database;
        // Type 1 maps to loader mode 3 and type 2 to mode 4; every other type, including the 0
        // that restoreState loads, maps to mode 2.
        if (type == 1) {
            ArticleDao dao = (ArticleDao) db.articleDao();
            return (List) DbExecutor.runQuery(dao.db, true, true, new ArticleLoader(dao, query, 3));
        } else if (type == 2) {
            ArticleDao dao = (ArticleDao) db.articleDao();
            return (List) DbExecutor.runQuery(dao.db, true, true, new ArticleLoader(dao, query, 4));
        } else {
            ArticleDao dao = (ArticleDao) db.articleDao();
            return (List) DbExecutor.runQuery(dao.db, true, true, new ArticleLoader(dao, query, 2));
        }
    }


    /**
     * Fixed values are returned instead of any saved preference.
     */
    @Override
    public int getStoredSortOrder() {
        return 0;
    }

    @Override
    public int getStoredArticleView() {
        return 1;
    }

    @Override
    public int getStoredViewType() {
        return 1;
    }

    @Override
    public int getStoredLayoutType() {
        return 1;
    }
}
