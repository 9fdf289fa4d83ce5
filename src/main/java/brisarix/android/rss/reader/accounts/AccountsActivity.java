/*
 * Hosts AccountsFragment under the shared header, reusing the activity_add_account layout.
 * FragmentScreen.show adds the fragment only when savedInstanceState is null, so a recreated
 * activity keeps the restored one.
 */
package brisarix.android.rss.reader.accounts;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import brisarix.android.rss.reader.FragmentScreen;
import brisarix.android.rss.reader.R;
import unnamed.BaseActivity;

/** The account settings (Settings, accounts_setting_button): hosts AccountsFragment. */
public class AccountsActivity extends BaseActivity {

    /**
     * The root_view from setUp, which getPaddedView returns to BaseActivity.
     */
    private ViewGroup root;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = FragmentScreen.setUp(this, R.layout.activity_add_account, getString(R.string.title_accounts));
        FragmentScreen.show(this, savedInstanceState, new AccountsFragment(), null);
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
