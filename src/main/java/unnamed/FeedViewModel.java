package unnamed;

import android.app.Application;

public class FeedViewModel extends ApplicationViewModel {
    public final StateQueryLoader helper;

    public FeedViewModel(Application application) {
        super(application);
        // Each view model builds its own loader (Inoreader article lists); none is shared between instances.
        this.helper = new StateQueryLoader(4);
    }
}
