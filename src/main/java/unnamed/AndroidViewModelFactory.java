package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/** Base of the app's view models that keep the Application (androidx AndroidViewModel). */
public class AndroidViewModelFactory extends AndroidViewModel {
    public AndroidViewModelFactory(Application application) {
        super(application);
    }
}
