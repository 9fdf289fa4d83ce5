/*
 * Opens the font sheet from settings and tries two fonts. The premium one, while unpaid, starts
 * the purchase screen and leaves the current font file unchanged. The free one is stored in the
 * default preferences and set as the font file. A relaunched settings screen then shows its text
 * in the very typeface FontCache holds for the stored font.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.iap.PurchaseProActivity;
import brisarix.android.rss.reader.settings.SettingsMainActivity;
import brisarix.android.rss.reader.views.RegularTextView;
import unnamed.FontCache;
import unnamed.FontSelectionSheet;
import unnamed.ReaderSettings;
import unnamed.SettingsFragment;

/** The font sheet stores a free font, which the app's text views then use; a premium font opens the purchase screen. */
@RunWith(AndroidJUnit4.class)
public class AppFontTest {

    @Test
    public void freeFontIsStoredAndUsedPremiumFontStaysGated() {
        SettingsMainActivity settings = StartRunner.openSettings();
        SettingsFragment screen = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        screen.binding.fontsSettingButton.performClick();
        FontSelectionSheet sheet = StartRunner.shown(screen.getChildFragmentManager(), FontSelectionSheet.class);

        // Rubik is premium here: the tap starts the purchase screen and the font file stays
        // Overpass-Regular.ttf.
        sheet.binding.rubik.performClick();
        assertEquals(PurchaseProActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Overpass-Regular.ttf", ReaderSettings.fontFileName);

        // Roboto Slab is free: it is stored by name under KEY_SELECTED_FONTS, and the file name is
        // set to RobotoSlab-Regular.ttf.
        sheet.binding.robotoSlab.performClick();
        // The condition is never true, so only the 300 ms limit ends this wait, letting the choice
        // be saved.
        StartRunner.settle(() -> false, 300);
        assertEquals("RobotoSlab", PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getString("KEY_SELECTED_FONTS", null));
        assertEquals("RobotoSlab-Regular.ttf", ReaderSettings.fontFileName);

        // The sheet recreates the screen: its text views come up in the stored font.
        SettingsMainActivity again = StartRunner.launch(SettingsMainActivity.class, settings.getIntent());
        // The first RegularTextView found in the relaunched screen stands in for all of its text
        // views.
        RegularTextView text = firstRegularText(again.getWindow().getDecorView());
        assertNotNull(text);
        assertNotNull(FontCache.getSelectedFont());
        // Checks identity, not equality: the view must use the cached Typeface object itself.
        assertSame(FontCache.getSelectedFont(), text.getTypeface());
    }

    /**
     * Searches depth first in child order and returns the first RegularTextView found, or null if
     * the tree has none.
     */
    private static RegularTextView firstRegularText(View view) {
        if (view instanceof RegularTextView) {
            return (RegularTextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RegularTextView found = firstRegularText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
