package unnamed;

import brisarix.android.rss.reader.data.PlumaDb_Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class FeedFragment
        extends ArticleListFragment<FeedArticleItem> {

    @Override
    public final void setViewModel(final ArticleListArgs args) {

        final ModelStore store = this.getViewModelStore();
        final ModelFactory factory = ViewModelUtils.getDefaultFactory(this);
        final ModelExtras extras = ViewModelUtils.getDefaultExtras(this);
        final ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        final KClass classKey = Reflection.getOrCreateKotlinClass(RepositoryViewModel.class);
        final String className = classKey.getQualifiedName();
        if (className != null) {
            final FeedArticleDao dao = ((RepositoryViewModel) provider.l(classKey,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className))).repository.database.feedArticleDao();
            this.observeData(((PlumaDb_Impl) dao.db).getInvalidationTracker()
                    .createLiveData(new String[]{"ArticleFeedCrossRef", "subscriptions", "articles"}, true, new QueryCallable(dao, 2)));
            return;
        }
        Checks.fail("Local and anonymous classes can not be ViewModels");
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
        this.setLoading(false);
    }

    @Override
    public final void onRemoveAll() {
        final AppContainer instance = AppContainer.getInstance();
        AppContainer.runInBackground(new SyncTask3(instance, 1));
    }
}
