/*
 * Opens the home tab after the first run and clicks the toolbar's overflow button. It checks that
 * a MainMenuSheet appears in the home fragment's child manager with the home fragment as its
 * listener, then that the sheet's secondary action starts SettingsMainActivity.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.settings.SettingsMainActivity;
import unnamed.HomeFragment;
import unnamed.MainMenuSheet;

/** The home tab's options menu: the toolbar's overflow button opens MainMenuSheet, whose Settings item opens Settings. */
@RunWith(AndroidJUnit4.class)
public class MainMenuTest {

    @Test
    public void overflowButtonOpensTheMenuAndItsSettingsItem() {
        MainActivity main = StartRunner.launchAfterFirstRun();
        StartRunner.settle(() -> main.getSupportFragmentManager().findFragmentByTag("HomeFragment") != null, 5_000);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertNotNull("home tab not shown", home);

        main.findViewById(R.id.overflow_button).performClick();
        // The sheet is added under an empty tag, so both lookups use "".
        StartRunner.settle(() -> home.getChildFragmentManager().findFragmentByTag("") instanceof MainMenuSheet, 5_000);
        MainMenuSheet sheet = (MainMenuSheet) home.getChildFragmentManager().findFragmentByTag("");
        assertNotNull("the options sheet was not shown", sheet);
        // The listener may not be set the moment the sheet is found, so it is awaited before the
        // identity check.
        StartRunner.settle(() -> sheet.listener != null, 5_000);
        assertEquals(home, sheet.listener);

        // secondaryAction is the Settings item, as the component check on the started intent
        // asserts.
        sheet.binding.secondaryAction.performClick();
        Intent open = StartRunner.waitForNextActivity(main);
        assertNotNull("Settings was not opened", open);
        assertEquals(SettingsMainActivity.class.getName(), open.getComponent().getClassName());
    }
}
