/*
 * Search screen over feed articles. restoreState gets a DataViewModel from the fragment's
 * ViewModelStore, starts an empty search the first time, and rebinds observers to the model's
 * result LiveData. startSearch detaches the previous job's source from that mediator before
 * loading new results. queryArticles runs one of three repository queries, chosen by search type,
 * with the term wrapped in % wildcards. Sync, mark-read, paging, filter, view and sort actions are
 * no-ops, and the stored view options are fixed values.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import android.os.Bundle;

import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class SearchFragment extends BaseSearchFragment<FeedArticleItem> {
    /**
     * Assigned in restoreState. queryArticles and startSearch dereference it, so they depend on
     * restoreState having run first.
     */
    public DataViewModel viewModel;

    /**
     * Search results use fixed settings instead of stored preferences: view type 1, layout 1,
     * article view 0 and sort order 0.
     */
    @Override
    public final int getStoredViewType() {
        return 1;
    }

    @Override
    public final int getStoredLayoutType() {
        return 1;
    }

    @Override
    public final int getStoredArticleView() {
        return 0;
    }

    @Override
    public final int getStoredSortOrder() {
        return 0;
    }

    @Override
    public final String getRefreshAction() {
        // Uses the runtime class, so a subclass gets its own simple name as its refresh action.
        return getClass().getSimpleName();
    }

    @Override
    public final void restoreState(int resultCode, int requestCode, Bundle bundle) {
        androidx.lifecycle.ViewModelStore modelStore = getViewModelStore();
        ViewModelProvider.Factory modelFactory = getDefaultViewModelProviderFactory();
        CreationExtras modelExtras = getDefaultViewModelCreationExtras();
        // These getClass calls act only as null checks and throw NullPointerException if the
        // factory or extras are null.
        modelFactory.getClass();
        modelExtras.getClass();
        ViewModelProvider fragmentStoreInitializeViewModelStore = new ViewModelProvider(modelStore, modelFactory, modelExtras);
        KClass classKeyFromClass = Reflection.getOrCreateKotlinClass(DataViewModel.class);
        String canonicalName = classKeyFromClass.getQualifiedName();
        if (canonicalName != null) {
            // The key is the default-key prefix plus the qualified class name, so this store
            // returns the same instance on every call.
            DataViewModel dataViewModel = (DataViewModel) fragmentStoreInitializeViewModelStore.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), classKeyFromClass);
            this.viewModel = dataViewModel;
            // A null resultLiveData marks a model that has not loaded yet. The mediator is created
            // and an empty search of type 0 starts only once, and later restores reuse both.
            if (dataViewModel.resultLiveData == null) {
                dataViewModel.resultLiveData = new androidx.lifecycle.MediatorLiveData();
                dataViewModel.loadItems(0, "");
            }
            // Runs on every restore, including when both the model and its LiveData were reused.
            resetObservers(dataViewModel.resultLiveData);
            return;
        }
        // Reached only when getQualifiedName returns null.
        ErrorLog.fail("Local and anonymous classes can not be ViewModels");
    }

    /**
     * Search has no mark-read, sync, fetch, load, filter, view or sort behaviour, so these
     * overrides do nothing.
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
    public final void loadArticles(int i, int i2) {
    }

    @Override
    public final void applyFilter(int i) {
    }

    @Override
    public final void applyArticleView(int i) {
    }

    @Override
    public final void applySortOrder(int i) {
    }

    @Override
    public final List<FeedArticleItem> queryArticles(int i, String str) {
        PaletteQuantizer articleRepository = this.viewModel.repository.articleRepository;
        // Type 1 uses ArticleQuery kind 4 and type 2 uses kind 2. Any other type, including 0,
        // uses kind 3. Each query runs through DbExecutor.execute with both flags true, and its
        // result is cast to List.
        if (i == 1) {
            // The term is wrapped in % on both sides, so "rss" becomes "%rss%" as a wildcard
            // pattern.
            String strConcat = StringUtils.concat("%", str, "%");
            return (List) DbExecutor.execute(articleRepository.database, true, true, new ArticleQuery(articleRepository, strConcat, 4));
        }
        if (i == 2) {
            String strConcat2 = StringUtils.concat("%", str, "%");
            return (List) DbExecutor.execute(articleRepository.database, true, true, new ArticleQuery(articleRepository, strConcat2, 2));
        }
        String strConcat3 = StringUtils.concat("%", str, "%");
        return (List) DbExecutor.execute(articleRepository.database, true, true, new ArticleQuery(articleRepository, strConcat3, 3));
    }

    @Override
    public final void startSearch(int i, String str) {
        DataViewModel dataViewModel = this.viewModel;
        androidx.lifecycle.LiveData activeJob = dataViewModel.currentJob;
        // Removing the old job's source first keeps its results from still feeding resultLiveData
        // alongside the new search.
        if (activeJob != null) {
            dataViewModel.resultLiveData.removeSource(activeJob);
        }
        dataViewModel.loadItems(i, str);
    }
}
