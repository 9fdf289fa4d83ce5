/*
 * Article list screen for feed articles: setViewModel fetches the RepositoryViewModel, takes its
 * feed-article DAO and hands observeData a LiveData that the database invalidation tracker
 * refreshes when any of three tables changes. Account and bookmark types are fixed at 0, and a
 * count update only clears the loading state.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class FeedFragment
        extends ArticleListFragment<FeedArticleItem> {

    @Override
    public final void setViewModel(final ArticleListViewModel args) {

        androidx.lifecycle.ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        final KClass classKey = Reflection.getOrCreateKotlinClass(RepositoryViewModel.class);
        final String className = classKey.getQualifiedName();
        // Kotlin gives a null qualified name for local or anonymous classes, which therefore
        // cannot be keyed.
        if (className != null) {
            // The key follows ViewModelProvider's default key format, so a lookup by class on the
            // same store returns this same instance.
            final PaletteQuantizer dao = ((RepositoryViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), classKey)).repository.database.feedArticleDao();
            this.observeData(((PlumaDb_Impl) dao.database).getInvalidationTracker()
                    .createLiveData(new String[]{"ArticleFeedCrossRef", "subscriptions", "articles"}, true, new MultiplexFunction(dao, 2)));
            return;
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final int getAccountType() {
        return 0;
    }

    @Override
    public final int getBookmarkType() {
        return 0;
    }

    @Override
    public final void updateCount(final int count) {
        // The count itself is not used.
        this.setLoading(false);
    }

    @Override
    public final void onRemoveAll() {
        final AppContainer instance = AppContainer.getInstance();
        AppContainer.runInBackground(new SyncTask3(instance, 1));
    }
}
