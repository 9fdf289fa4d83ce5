package unnamed;

import android.app.Application;

/**
 * View model of the saved-article lists: gives them the shared AppContainer (and through it the
 * database) under the name they read, {@link #container}.
 */
public class ArticleListViewModel extends RepositoryViewModel {
    public final AppContainer container;
    /** The paged list of one subscription's articles (FeedArticlesFragment); null for the other lists. */
    public ArticleLoader3 articleLoader;

    public ArticleListViewModel(Application application) {
        super(application);
        container = repository;
    }
}
