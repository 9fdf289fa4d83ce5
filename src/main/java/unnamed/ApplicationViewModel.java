package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * The androidx AndroidViewModel under the name its subclasses use: a ViewModel that holds the
 * Application.
 */
public class ApplicationViewModel extends AndroidViewModel {
    public ApplicationViewModel(Application application) {
        super(application);
    }
}
