/*
 * Drives the logout of the own account from Settings. A signed-in account with a stored local feed
 * opens the accounts screen, and its logout button shows a confirmation. Confirming opens a sheet
 * whose clear-data button wipes the data. Afterwards the access token preference is the empty
 * string rather than absent, and subscriptions, articles and category rows are all gone. Account 0
 * stays as a local account that is no longer logged in. The list then shows the local-feeds
 * description in place of the logout button, and nothing reads as unverified.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.accounts.AccountsActivity;
import brisarix.android.rss.reader.settings.SettingsMainActivity;

/** Account settings log the own account out and clear its data. */
@RunWith(AndroidJUnit4.class)
public class LogoutTest {

    @Test
    public void logoutDropsTheTokenAndClearsTheData() {
        SettingsMainActivity settings = StartRunner.openSettings();
        StartRunner.storeLocalFeed("Synced story");
        // The feed is stored before signing in, so the clear-data step has rows to remove and the
        // zero counts below are meaningful.
        StartRunner.signIn();
        settings.findViewById(R.id.accounts_setting_button).performClick();
        AccountsActivity accounts = StartRunner.launch(AccountsActivity.class, shadowOf(settings).getNextStartedActivity());
        StartRunner.findText(accounts.getWindow().getDecorView(), accounts.getString(R.string.logout)).performClick();
        StartRunner.settle(() -> false, 300);
        Fragment list = accounts.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The confirmation is found in the list fragment's child manager, while the delete sheet
        // below is found on the activity's manager; both lookups depend on these exact tags.
        Fragment confirm = list.getChildFragmentManager().findFragmentByTag("lp1");
        assertNotNull("no logout confirmation", confirm);
        confirm.requireView().findViewById(R.id.confirm_button).performClick();
        StartRunner.settle(() -> false, 300);
        Fragment delete = accounts.getSupportFragmentManager().findFragmentByTag("me0");
        assertNotNull("no delete-data sheet", delete);
        delete.requireView().findViewById(R.id.clear_data_button).performClick();
        // The sheet closing is what the test waits for before reading the preference and table
        // counts.
        StartRunner.settle(() -> accounts.getSupportFragmentManager().findFragmentByTag("me0") == null, 10_000);
        assertNull("delete-data sheet still open", accounts.getSupportFragmentManager().findFragmentByTag("me0"));

        assertEquals("", PreferenceManager.getDefaultSharedPreferences(accounts).getString("pluma_access_token", null));
        assertEquals(0, StartRunner.count("SELECT COUNT(*) FROM subscriptions"));
        assertEquals(0, StartRunner.count("SELECT COUNT(*) FROM articles"));
        assertEquals(0, StartRunner.count("SELECT COUNT(*) FROM subscription_category"));
        // Here count returns the flag column itself, so 0 means not logged in and, on the next
        // line, 1 means local.
        assertEquals(0, StartRunner.count("SELECT isLoggedIn FROM accounts WHERE id = ?", 0));
        assertEquals(1, StartRunner.count("SELECT isLocal FROM accounts WHERE id = ?", 0));
        StartRunner.settle(() -> StartRunner.findText(accounts.getWindow().getDecorView(), accounts.getString(R.string.logout)) == null, 5_000);
        assertNull("own account still shown signed in", StartRunner.findText(accounts.getWindow().getDecorView(), accounts.getString(R.string.logout)));
        // Logged out, the own account shows its description; no account reads "Unverified" (only a signed-in own user can).
        assertNotNull(StartRunner.findText(accounts.getWindow().getDecorView(), accounts.getString(R.string.local_feeds)));
        assertNull(StartRunner.findText(accounts.getWindow().getDecorView(), accounts.getString(R.string.unverified)));
    }
}
