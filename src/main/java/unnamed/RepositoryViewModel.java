/*
 * Application-level view model base that looks up the AppContainer singleton once at construction
 * and exposes it as a final field.
 */
package unnamed;

import android.app.Application;

public class RepositoryViewModel extends ApplicationViewModel {
  public final AppContainer repository;

  public RepositoryViewModel(Application application) {
    super(application);
    repository = AppContainer.getInstance();
  }
}
