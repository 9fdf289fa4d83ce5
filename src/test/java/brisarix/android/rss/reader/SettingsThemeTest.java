/*
 * Opens Settings from the home tab's menu action, turns on the reverse-swipe switch and checks the
 * user's preferences and the stored key, then relaunches the screen to see the switch restored. In
 * the theme dialog it applies a free colour theme by selecting it and confirming. On a newly
 * launched screen, the gated grid item and the black option must each start the purchase screen,
 * and confirming afterwards must leave the free theme and a base theme other than 2. The theme
 * dialog is found by openThemeDialog.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.iap.PurchaseProActivity;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.settings.SettingsMainActivity;
import unnamed.AppContainer;
import unnamed.DialogResult;
import unnamed.HomeFragment;
import unnamed.ReaderSettings;
import unnamed.SettingsFragment;
import unnamed.ThemeDialog;
import unnamed.ThemeItem;

/** The settings screen stores a switch, the theme dialog applies a free colour theme and refuses a Pro one. */
@RunWith(AndroidJUnit4.class)
public class SettingsThemeTest {

    @Test
    public void settingsSwitchIsStoredAndThemesFollowTheProGate() {
        MainActivity main = StartRunner.launchAfterFirstRun();
        // The main menu's Settings action (menu_settings_button) as the home tab handles it.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Calls the home fragment's click handler directly with the settings action, so the test
        // does not have to open a menu.
        home.handleActionClick(new DialogResult(R.id.menu_settings_button, false));
        Intent open = StartRunner.waitForNextActivity(main);
        assertNotNull("Settings was not opened", open);
        assertEquals(SettingsMainActivity.class.getName(), open.getComponent().getClassName());

        SettingsMainActivity settings = StartRunner.launch(SettingsMainActivity.class, open);
        SettingsFragment screen = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertFalse(screen.binding.reverseSwipeSwitch.isChecked());
        screen.binding.reverseSwipeSwitch.performClick();
        // The preference is written asynchronously, so this polls for it before asserting.
        StartRunner.settle(() -> AppContainer.getInstance().getCurrentUser().preferences.reverseSwipeDirection, 5_000);
        assertTrue(AppContainer.getInstance().getCurrentUser().preferences.reverseSwipeDirection);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getBoolean("KEY_REVERSE_SWIPE_DIRECTION", false));

        // A second activity started with the same intent shows whether the switch is restored from
        // what was stored.
        SettingsMainActivity again = StartRunner.launch(SettingsMainActivity.class, open);
        SettingsFragment reopened = (SettingsFragment) again.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(reopened.binding.reverseSwipeSwitch.isChecked());

        ThemeDialog dialog = openThemeDialog(again);
        RecyclerView grid = dialog.binding.themeList;
        ThemeItem free = (ThemeItem) dialog.themeAdapter.getItem(2);
        // The chosen item must differ from the current theme, so the equality checked after
        // confirming proves a change.
        assertTrue(free.themeId != ReaderSettings.appTheme.colorThemeId);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Selecting an item updates the user's colour theme before confirm is pressed.
        StartRunner.settle(() -> AppContainer.getInstance().getCurrentUser().preferences.colorThemeId == free.themeId, 5_000);
        dialog.binding.confirmButton.performClick();
        // The condition is never true, so this idles the looper and sleeps for the full 300 ms
        // while confirm is applied.
        StartRunner.settle(() -> false, 300);
        assertEquals(free.themeId, ReaderSettings.appTheme.colorThemeId);

        // The confirmed theme recreates the screen; the user is on a new settings screen.
        again = StartRunner.launch(SettingsMainActivity.class, open);
        ThemeDialog gated = openThemeDialog(again);
        // This item is expected to be gated: its click starts the purchase screen, read from the
        // shadow's queue.
        gated.binding.themeList.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent refused = shadowOf(again).getNextStartedActivity();
        assertEquals(PurchaseProActivity.class.getName(), refused.getComponent().getClassName());
        gated.binding.blackOption.performClick();
        assertEquals(PurchaseProActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // Confirming after both refused picks must not apply either of them.
        gated.binding.confirmButton.performClick();
        StartRunner.settle(() -> false, 300);
        assertEquals(free.themeId, ReaderSettings.appTheme.colorThemeId);
        assertTrue(ReaderSettings.getBaseTheme() != 2);
    }

    /**
     * Waits 300 ms after the button click, then takes the first ThemeDialog in the activity's
     * fragments and fails the test if there is none.
     */
    private static ThemeDialog openThemeDialog(SettingsMainActivity settings) {
        SettingsFragment screen = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        screen.binding.themeSettingButton.performClick();
        StartRunner.settle(() -> false, 300);
        ThemeDialog dialog = (ThemeDialog) settings.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ThemeDialog).findFirst().orElse(null);
        assertNotNull("theme dialog not shown", dialog);
        return dialog;
    }
}
