package brisarix.android.rss.reader.settings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.FragmentScreen;
import brisarix.android.rss.reader.R;
import unnamed.AppContainer;
import unnamed.BaseActivity;
import unnamed.HomeSelectionFragment;
import unnamed.HomeSelectionFragment2;

/**
 * Startup page and visible tabs (Settings startup_setting_button, started for a result). The own
 * account (0) has a home page and favorites, so it gets HomeSelectionFragment; Inoreader and
 * Feedly get HomeSelectionFragment2 (stories, subscriptions, read later). The fragments set
 * RESULT_OK when the page changes.
 */
public class HomeSelectionActivity extends BaseActivity {

    private ViewGroup root;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = FragmentScreen.setUp(this, R.layout.activity_home_selection, getString(R.string.title_home_selection));
        Fragment fragment = AppContainer.getInstance().getAccountType() == Account.TYPE_PLUMA
                ? new HomeSelectionFragment() : new HomeSelectionFragment2();
        FragmentScreen.show(this, savedInstanceState, fragment, null);
    }

    @Override
    public ViewGroup getPaddedView() {
        return root;
    }

    @Override
    public View getSnackbarAnchor() {
        return findViewById(R.id.fragment_container);
    }
}
