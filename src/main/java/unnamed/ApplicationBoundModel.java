package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * The androidx AndroidViewModel under the name its subclasses use: a ViewModel that holds the
 * Application.
 */
public class ApplicationBoundModel extends AndroidViewModel {
    public ApplicationBoundModel(Application application) {
        super(application);
    }
}
