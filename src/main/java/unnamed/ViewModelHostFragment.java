/*
 * Gets the SearchViewModel in setupViews, resets its query to empty and observes its search
 * results. setupViews must run before searchArticles, which writes each new query into the same
 * AppContainer.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Search screen backed by SearchViewModel. Refresh and sort hooks do nothing here; destroy only
 * defers to the framework.
 */
public class ViewModelHostFragment
        extends BaseSearchFragment2<FeedWithLists> {
    /**
     * Stays null until setupViews finds a qualified class name.
     */
    public SearchViewModel viewModel;

    @Override
    public final void searchArticles(String query) {
        viewModel.appContainer.setSearchQuery(query);
    }

    @Override
    public final void setupViews() {
        androidx.lifecycle.ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        factory.getClass();
        extras.getClass();
        ViewModelProvider storeProvider = new ViewModelProvider(store, factory, extras);
        KClass classReference = Reflection.getOrCreateKotlinClass(SearchViewModel.class);
        String canonicalName = classReference.getQualifiedName();
        if (canonicalName != null) {
            // Uses ViewModelProvider's default key, so this is the same instance a plain get by
            // class would return.
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
            SearchViewModel searchViewModel = (SearchViewModel) storeProvider.get(key, classReference);
            viewModel = searchViewModel;
            AppContainer searchHelper = searchViewModel.appContainer;
            // Clearing the query each time the views are set up means results start from a blank
            // search.
            searchHelper.setSearchQuery("");
            bindResults(searchHelper.searchResults);
            return;
        }
        // Reached only when the Kotlin class has no qualified name, and the view model is then
        // never assigned.
        ErrorLog.fail("Local and anonymous classes can not be ViewModels");
    }

    /** Lists each new result list (ResultObserver 7) while the view lives. */
    public final void bindResults(LiveData<List> results) {
        results.observe(getViewLifecycleOwner(), new ResultObserver(this, 7));
    }

    /** Search results have no sort order of their own. */
    @Override
    public final int getExistingSort() {
        return 0;
    }

    @Override
    public final void refreshFeeds() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void applySort(int sortOrderType) {
    }
}
