package unnamed;

import android.app.Application;

public class FeedViewModel extends BaseApplicationViewModel {
    public final FeedMapper helper;

    public FeedViewModel(Application application) {
        super(application);
        // Each view model builds its own FeedMapper; none is shared between instances.
        this.helper = new FeedMapper(7);
    }
}
