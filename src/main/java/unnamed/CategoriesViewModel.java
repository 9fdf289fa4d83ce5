package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

/** What FeedCategoriesFragment reads its category queries from: the app container and context. */
public class CategoriesViewModel extends AndroidViewModel {
    public final AppContainer appContainer;
    public final Context context;

    public CategoriesViewModel(Application application) {
        super(application);
        this.appContainer = AppContainer.getInstance();
        this.context = application;
    }
}
