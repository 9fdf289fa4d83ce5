/*
 * Android view model that fetches the shared AppContainer once at construction and holds it as
 * syncManager.
 */
package unnamed;

import android.app.Application;

public class SyncViewModel extends AndroidViewModelFactory {
    public final AppContainer syncManager;

    public SyncViewModel(Application application) {
        super(application);
        syncManager = AppContainer.getInstance();
    }
}
