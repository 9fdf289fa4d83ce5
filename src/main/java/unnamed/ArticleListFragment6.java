/*
 * Article list fragment for account type 1 and bookmark type 0 that feeds its list from the Room
 * database. setViewModel obtains a RepositoryViewModel from the fragment's ViewModelProvider, then
 * observes LiveData that reloads articles whenever either article table changes. onRemoveAll hands
 * a bulk task to the repository.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class ArticleListFragment6 extends ArticleListFragment<ArticleListItem> {
    @Override
    public final int getAccountType() {
        return 1;
    }

    @Override
    public final int getBookmarkType() {
        return 0;
    }

    @Override
    public final void setViewModel(ArticleListViewModel savedState) {
        androidx.lifecycle.ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass classRef = Reflection.getOrCreateKotlinClass(RepositoryViewModel.class);
        String qualifiedName = classRef.getQualifiedName();
        if (qualifiedName != null) {
            // The key follows ViewModelProvider's default-key form, so this lookup shares the
            // instance that a default lookup for the same class would create.
            RepositoryViewModel repositoryViewModel = (RepositoryViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), classRef);
            ArticleDao articleDao = (ArticleDao) ArticleRepository.getInstance().database.articleDao();
            // Room's invalidation tracker reruns ArticleLoadCallback, inside a transaction,
            // whenever either listed table changes.
            observeData(articleDao.db.getTracker().createLiveData(new String[]{"inoreader_articles_ext", "inoreader_articles"}, true, new ArticleLoadCallback(articleDao, 0)));
            return;
        }
        // Local and anonymous classes have no qualified name, so they cannot be keyed.
        ErrorLog.fail("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void updateCount(int readLaterCount) {
    }

    @Override
    public final void onRemoveAll() {
        ArticleRepository articleRepository = ArticleRepository.getInstance();
        ArticleRepository.runTask(new TaskDispatcher(articleRepository, 27));
    }
}
