/*
 * Drives two flows that start from the main screen's menu through openFromMainMenu. About shows
 * the version name, and confirming its changelog dialog with OK stores true under the version-name
 * key in the default preferences. Picking a Pro-gated theme starts the purchase screen, which in
 * the test finds billing not ready and leaves Pro off.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.Button;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.about.AboutActivity;
import brisarix.android.rss.reader.iap.PurchaseProActivity;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.settings.SettingsMainActivity;
import unnamed.AboutFragment;
import unnamed.ChangeLogDialogFragment;
import unnamed.DatabaseUtils;
import unnamed.DialogResult;
import unnamed.HomeFragment;
import unnamed.SettingsFragment;
import unnamed.ThemeDialog;

/** About shows the version and the changelog marks it seen; a Pro gate opens the purchase screen, which finds no purchase. */
@RunWith(AndroidJUnit4.class)
public class AboutPurchaseTest {

    @Test
    public void aboutShowsVersionAndChangelogIsMarkedSeen() {
        // The main activity's start is only recorded, so the returned intent is checked and then
        // launched by hand.
        Intent open = openFromMainMenu(R.id.menu_about_button);
        assertEquals(AboutActivity.class.getName(), open.getComponent().getClassName());
        AboutActivity about = StartRunner.launch(AboutActivity.class, open);
        String version = about.getString(R.string.versionName);
        assertTrue("version not shown", StartRunner.findText(about.getWindow().getDecorView(), version) != null);

        AboutFragment screen = (AboutFragment) about.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        screen.binding.changeLogButton.performClick();
        // The condition is never true, so only the 300 ms limit ends this wait, giving the dialog
        // time to show.
        StartRunner.settle(() -> false, 300);
        // Found by the simple class name as tag, so the code that shows the dialog must use that
        // same tag.
        ChangeLogDialogFragment log = (ChangeLogDialogFragment) about.getSupportFragmentManager()
                .findFragmentByTag(ChangeLogDialogFragment.class.getSimpleName());
        assertNotNull("changelog not shown", log);
        // Before OK the flag for this version is unset, and getBoolean falls back to false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getBoolean(version, false));
        ((Button) StartRunner.findText(log.getView(), about.getString(android.R.string.ok))).performClick();
        // Waits up to two seconds for the dialog to be dismissed; the flag is checked only after
        // that.
        StartRunner.settle(() -> log.getDialog() == null, 2_000);
        assertFalse(log.isAdded());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getBoolean(version, false));
    }

    @Test
    public void proThemeOpensPurchaseScreenAndProStaysOff() {
        SettingsMainActivity settings = StartRunner.launch(SettingsMainActivity.class, openFromMainMenu(R.id.menu_settings_button));
        ((SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container))
                .binding.themeSettingButton.performClick();
        StartRunner.settle(() -> false, 300);
        ThemeDialog themes = (ThemeDialog) settings.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ThemeDialog).findFirst().orElse(null);
        assertNotNull("theme dialog not shown", themes);
        // Adapter position 5, the sixth theme, is expected to be Pro-gated: tapping it starts the
        // purchase screen instead of applying the theme.
        themes.binding.themeList.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent gate = shadowOf(settings).getNextStartedActivity();
        assertEquals(PurchaseProActivity.class.getName(), gate.getComponent().getClassName());

        PurchaseProActivity purchase = StartRunner.launch(PurchaseProActivity.class, gate);
        StartRunner.settle(() -> false, 1_000);
        // Mode 0 is what this gate yields; the account gates in the other tests send 1 through
        // KEY_PURCHASE_MODE.
        assertEquals(0, purchase.mode);
        assertNotNull(StartRunner.findText(purchase.getWindow().getDecorView(), purchase.getString(R.string.title_upgrade)));
        assertNotNull(StartRunner.findText(purchase.getWindow().getDecorView(), purchase.getString(R.string.purchase_unavailable)));
        // Billing is not ready here, so the screen stays open showing purchase_unavailable rather
        // than finishing, and Pro remains off.
        assertFalse(purchase.billing.isReady());
        assertFalse(purchase.isFinishing());
        assertFalse(DatabaseUtils.isPro());
    }

    /**
     * Launches the main screen past first run and hands the menu choice to HomeFragment as a
     * DialogResult, as the menu would. It returns the intent that was started and fails the test
     * if none was.
     */
    private static Intent openFromMainMenu(int itemId) {
        MainActivity main = StartRunner.launchAfterFirstRun();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        home.handleActionClick(new DialogResult(itemId, false));
        Intent open = StartRunner.waitForNextActivity(main);
        assertNotNull("menu item opened nothing", open);
        return open;
    }
}
