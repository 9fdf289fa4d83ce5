/*
 * An application-scoped view model that gives its users the shared AppContainer instance.
 */
package unnamed;

import android.app.Application;

public class SharedViewModel extends ApplicationViewModel {

    public final AppContainer appInstance = AppContainer.getInstance();

    public SharedViewModel(Application application) {
        super(application);
    }
}
