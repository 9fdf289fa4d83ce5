package unnamed;

import android.app.Application;

/**
 * View model of the saved-article lists: gives them the shared AppContainer (and through it the
 * database) under the name they read, {@link #container}.
 */
public class ArticleListViewModel extends RepositoryViewModel {
    public final AppContainer container;

    public ArticleListViewModel(Application application) {
        super(application);
        container = repository;
    }
}
