/*
 * Application-bound model that only passes the application to its parent.
 */
package unnamed;

import android.app.Application;

public class AppViewModelFactory2 extends ApplicationBoundModel {
  public AppViewModelFactory2(Application application) {
    super(application);
  }
}
