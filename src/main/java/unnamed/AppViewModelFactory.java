/*
 * Application view model that only passes the application on to its superclass.
 */
package unnamed;

import android.app.Application;

public class AppViewModelFactory extends ApplicationViewModel {

    public AppViewModelFactory(Application application) {
        super(application);
    }
}
