package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.preference.PreferenceManager;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.iap.PurchaseProActivity;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.settings.SettingsMainActivity;
import unnamed.AppContainer;
import unnamed.DatabaseUtils;
import unnamed.DialogResult;
import unnamed.HomeFragment;
import unnamed.SettingsFragment;
import unnamed.StartupRunnable;

/** Job 56: Settings' keyword filter button; without Pro the gate sends the user to the purchase screen, nothing is stored. */
@RunWith(AndroidJUnit4.class)
public class GlobalKeywordsTest {

    @Test
    public void keywordFilterStopsAtTheProGate() {
        MainActivity main = launchAfterFirstRun();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        home.handleActionClick(new DialogResult(R.id.menu_settings_button, false));
        Intent open = StartRunner.waitForNextActivity(main);
        assertNotNull("Settings was not opened", open);
        SettingsMainActivity settings = StartRunner.launch(SettingsMainActivity.class, open);
        SettingsFragment screen = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        assertFalse("billing is unpaid", DatabaseUtils.isProUser());
        screen.binding.keywordFilterButton.performClick();
        StartRunner.settle(() -> false, 300);
        Intent refused = shadowOf(settings).getNextStartedActivity();
        assertNotNull("the keyword filter button did nothing", refused);
        assertEquals(PurchaseProActivity.class.getName(), refused.getComponent().getClassName());
        assertEquals("no second screen (the filter) was opened", null, shadowOf(settings).getNextStartedActivity());
        assertEquals(0, keywordCount());
    }

    private static int keywordCount() {
        PlumaDb_Impl db = (PlumaDb_Impl) AppContainer.getInstance().database.keywordDao().database;
        try (Cursor c = db.getWritableDatabase().rawQuery("SELECT COUNT(*) FROM keywords", null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    private static MainActivity launchAfterFirstRun() {
        new StartupRunnable(Pluma.instance, 2).run();
        PreferenceManager.getDefaultSharedPreferences(Pluma.instance).edit()
                .putBoolean(SplashActivity.KEY_DB_SEEDED, true)
                .putBoolean("KEY_APP_WALK_THROUGH", true)
                .commit();
        SplashActivity splash = StartRunner.launch(SplashActivity.class, null);
        Intent next = StartRunner.waitForNextActivity(splash);
        assertNotNull("splash started nothing", next);
        return StartRunner.launch(MainActivity.class, next);
    }
}
