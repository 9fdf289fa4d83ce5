/*
 * Checks logging out a synced account of type 2 from Settings, Accounts while it is the account
 * shown. The test sets up the state a sign-in and sync would leave: an access token, a signed-in
 * account row, one stored entry, the paid flag, and a switch to that account. It then confirms the
 * logout and checks that the account row, the token, the entries and the shown account are all
 * reset.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import brisarix.android.rss.reader.accounts.AccountsActivity;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.settings.SettingsMainActivity;

/**
 * For a synced account: Settings -> Accounts logs the Feedly account out while it is the one shown: its token
 * and synced data go, it is no longer logged in, and the main screen shows the own account again.
 */
@RunWith(AndroidJUnit4.class)
public class SyncedLogoutTest {

    @Test
    public void feedlyLogoutDropsTokenDataAndSwitchesBack() {
        MainActivity main = StartRunner.launchAfterFirstRun();
        SettingsMainActivity settings = StartRunner.openSettings(main);
        // As the Feedly sign-in and sync leave it (FeedlySyncTest goes through them): token, account, an entry.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("feedly_access_token", "f1").commit();
        SQLiteDatabase db = ((PlumaDb_Impl) PlumaDb.getInstance(main)).getWritableDatabase();
        StartRunner.signedIn(2, "fu1", "f@example.com");
        db.execSQL("INSERT INTO feedly_articles (id, url, title, published, unread, feed_id) VALUES ('e1', 'https://example.org/1', 'Kept', 1, 1, 'feed/1')");
        StartRunner.setPaid(true);
        // Switching makes this account the current one, so the logout must also switch the main
        // screen back to account 0.
        StartRunner.switchAccount(main, R.string.feedly, 2);

        settings.findViewById(R.id.accounts_setting_button).performClick();
        // The Accounts screen is launched from the intent the settings button started.
        AccountsActivity accounts = StartRunner.launch(AccountsActivity.class, shadowOf(settings).getNextStartedActivity());
        StartRunner.findText(accounts.getWindow().getDecorView(), accounts.getString(R.string.logout)).performClick();
        Fragment list = accounts.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The confirmation fragment tagged "lp1" is attached after the click, so the test waits
        // for it before pressing confirm.
        StartRunner.settle(() -> list.getChildFragmentManager().findFragmentByTag("lp1") != null, 2_000);
        list.getChildFragmentManager().findFragmentByTag("lp1").requireView().findViewById(R.id.confirm_button).performClick();

        // Both conditions are awaited together: main is back on account 0, and the logout button
        // is gone.
        StartRunner.settle(() -> main.currentAccount.id == 0
                && StartRunner.findText(accounts.getWindow().getDecorView(), accounts.getString(R.string.logout)) == null, 5_000);
        PlumaDb plumaDb = PlumaDb.getInstance(main);
        // "0 1" means isLoggedIn is 0 and userId is null.
        assertEquals(List.of("0 1"), StartRunner.strings(plumaDb, "SELECT isLoggedIn || ' ' || (userId IS NULL) FROM accounts WHERE id = 2"));
        // The token is left as an empty string; a removed key would return the null default and
        // fail this check.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(main).getString("feedly_access_token", null));
        assertEquals(List.of("0"), StartRunner.strings(plumaDb, "SELECT COUNT(*) FROM feedly_articles"));
        assertEquals(0, main.currentAccount.id);
        assertNull("still shown logged in", StartRunner.findText(accounts.getWindow().getDecorView(), accounts.getString(R.string.logout)));
    }
}
