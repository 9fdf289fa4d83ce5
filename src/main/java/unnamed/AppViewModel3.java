package unnamed;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;

public class AppViewModel3 extends AndroidViewModel {

    /**
     * This initializer runs after super(application) returns, so AndroidViewModel's constructor sees it as null.
     */
    public final AppContainer store = AppContainer.getInstance();

    public AppViewModel3(Application application) {
        super(application);
    }
}
