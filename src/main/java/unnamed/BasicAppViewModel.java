/*
 * Adds nothing beyond passing the Application to AppViewModelFactory.
 */
package unnamed;

import android.app.Application;

public class BasicAppViewModel extends AppViewModelFactory {

    public BasicAppViewModel(final Application application) {
        super(application);
    }
}
