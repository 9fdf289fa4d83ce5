package unnamed;

import androidx.lifecycle.ViewModel;

/** View model of the account switcher popup: gives it the app's shared container. */
public class AccountSwitcherViewModel extends ViewModel {
    public final AppContainer component = AppContainer.getInstance();
}
