/*
 * Application-scoped view model that holds the shared app container under two names, the
 * application context, a category task queue and a paged article loader.
 */
package unnamed;

import android.app.Application;

public class MainViewModel extends ApplicationViewModel {

    public final CategoryDao2 taskQueue;

    public final AppContainer userManager;

    /** The stories list's container, context and paged loader (local articles, ArticleQueryLoader type 0). */
    public final AppContainer container;
    public final android.content.Context context;
    public final StateQueryLoader articleLoader;

    public MainViewModel(Application application) {
        super(application);
        this.taskQueue = new CategoryDao2(2);
        this.userManager = AppContainer.getInstance();
        // container and userManager refer to the same singleton instance.
        this.container = this.userManager;
        this.context = application;
        this.articleLoader = new StateQueryLoader(0);
    }
}
