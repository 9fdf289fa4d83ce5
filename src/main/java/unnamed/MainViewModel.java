package unnamed;

import android.app.Application;

public class MainViewModel extends ApplicationViewModel {

    public final FragmentStore taskQueue;

    public final AppContainer userManager;

    /**
     * Uses the shared AppContainer instance rather than creating its own.
     */
    public MainViewModel(Application application) {
        super(application);
        this.taskQueue = new FragmentStore(2);
        this.userManager = AppContainer.getInstance();
    }
}
