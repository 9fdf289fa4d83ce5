package unnamed;

import android.app.Application;

public class AppViewModel3 extends c9 {

    /**
     * This initializer runs after super(application) returns, so c9's constructor sees it as null.
     */
    public final Store store = Store.getInstance();

    public AppViewModel3(Application application) {
        super(application);
    }
}
