package unnamed;

import android.app.Application;

public class AppViewModel extends AndroidViewModelFactory {
    public final AppContainer database;

    public AppViewModel(Application application) {
        super(application);
        // Uses the shared AppContainer singleton rather than a per-model instance.
        this.database = AppContainer.getInstance();
    }
}
