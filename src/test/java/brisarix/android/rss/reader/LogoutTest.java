package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.accounts.AccountsActivity;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.settings.SettingsMainActivity;

/** Job 11: account settings log the own account out and clear its data. */
@RunWith(AndroidJUnit4.class)
public class LogoutTest {

    @Test
    public void logoutDropsTheTokenAndClearsTheData() {
        SettingsMainActivity settings = StartRunner.openSettings();
        StartRunner.storeLocalFeed("Synced story");
        StartRunner.signIn();
        settings.findViewById(R.id.accounts_setting_button).performClick();
        AccountsActivity accounts = StartRunner.launch(AccountsActivity.class, shadowOf(settings).getNextStartedActivity());
        StartRunner.findText(accounts.getWindow().getDecorView(), accounts.getString(R.string.logout)).performClick();
        StartRunner.settle(() -> false, 300);
        Fragment list = accounts.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Fragment confirm = list.getChildFragmentManager().findFragmentByTag("lp1");
        assertNotNull("no logout confirmation", confirm);
        confirm.requireView().findViewById(R.id.confirm_button).performClick();
        StartRunner.settle(() -> false, 300);
        Fragment delete = accounts.getSupportFragmentManager().findFragmentByTag("me0");
        assertNotNull("no delete-data sheet", delete);
        delete.requireView().findViewById(R.id.clear_data_button).performClick();
        StartRunner.settle(() -> accounts.getSupportFragmentManager().findFragmentByTag("me0") == null, 10_000);
        assertNull("delete-data sheet still open", accounts.getSupportFragmentManager().findFragmentByTag("me0"));

        assertEquals("", PreferenceManager.getDefaultSharedPreferences(accounts).getString("pluma_access_token", null));
        assertEquals(0, count("subscriptions"));
        assertEquals(0, count("articles"));
        assertEquals(0, count("subscription_category"));
        assertEquals(0, count("accounts WHERE id = 0 AND isLoggedIn = 1"));
        assertEquals(1, count("accounts WHERE id = 0 AND isLocal = 1"));
        StartRunner.settle(() -> StartRunner.findText(accounts.getWindow().getDecorView(), accounts.getString(R.string.logout)) == null, 5_000);
        assertNull("own account still shown signed in", StartRunner.findText(accounts.getWindow().getDecorView(), accounts.getString(R.string.logout)));
    }

    private static int count(String table) {
        try (Cursor c = ((PlumaDb_Impl) PlumaDb.getInstance(Pluma.instance)).getWritableDatabase()
                .rawQuery("SELECT COUNT(*) FROM " + table, null)) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }
}
