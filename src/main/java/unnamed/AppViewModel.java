package unnamed;

import android.app.Application;

public class AppViewModel extends AndroidViewModelFactory {
    public final AppContainer database;
    /** The same AppContainer, under the name the headline-sources screen reads it by. */
    public final AppContainer repository = AppContainer.getInstance();

    public AppViewModel(Application application) {
        super(application);
        // Uses the shared AppContainer singleton rather than a per-model instance.
        this.database = AppContainer.getInstance();
    }
}
