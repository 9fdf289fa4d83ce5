/*
 * Shows search results in a fragment whose view model comes from ViewModelProvider and whose data
 * comes from the shared ArticleRepository. setupViews must run before searchArticles, which uses
 * the view model field. setupViews creates the repository's mediator on first use, starts an empty
 * search and observes the results for the view lifecycle. Sorting and refreshing do nothing here.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class ViewModelFragment extends BaseSearchFragment2<FeedResultImpl> {
    public AppViewModelFactory viewModel;

    @Override
    public final void applySort(int i) {
    }

    @Override
    public final void setupViews() {
        androidx.lifecycle.ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider resolver = new ViewModelProvider(store, factory, extras);
        KClass classRef = Reflection.getOrCreateKotlinClass(AppViewModelFactory.class);
        String qualifiedName = classRef.getQualifiedName();
        if (qualifiedName != null) {
            // The key follows ViewModelProvider's default key form, so repeated requests on this
            // store return the same instance.
            this.viewModel = (AppViewModelFactory) resolver.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), classRef);
            ArticleRepository articleRepository = ArticleRepository.getInstance();
            if(articleRepository.mediator == null) {
                articleRepository.mediator = new MediatorLiveData<>();
            }
            articleRepository.bindFeeds("");
            articleRepository.mediator.observe(getViewLifecycleOwner(), new ResultObserver(this, 7));
            return;
        }
        // A null qualified name means a local or anonymous class, which cannot be keyed.
        ErrorLog.fail("Local and anonymous classes can not be ViewModels");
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
    public final void searchArticles(String s) {
        this.viewModel.getClass();
        ArticleRepository.getInstance().bindFeeds(s);
    }

    public final void onReset() {
    }
}
