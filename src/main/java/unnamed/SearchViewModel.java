package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * View model of the local account's feed search (ViewModelHostFragment): the search goes through the
 * app container, whose searchResults the screen lists.
 */
public class SearchViewModel extends ViewModel {
    public final AppContainer appContainer = AppContainer.getInstance();
}
