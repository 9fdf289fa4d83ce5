/*
 * Runs a seeded first launch into the read-later tab, opens the toolbar overflow and waits for the
 * feed list's child menu fragment to be attached with a listener. Its Pocket row must start
 * Settings, which the test launches from that intent. With no purchase recorded, the Pocket and
 * Instapaper rows must each start the purchase screen with mode 1, and the stored read-later mode
 * must remain 0.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.iap.PurchaseProActivity;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.settings.SettingsMainActivity;
import unnamed.FeedFragment;
import unnamed.ReadLaterMenuFragment;

/** The read-later tab's menu leads to Settings, where Pocket and Instapaper stay behind the Pro+ gate unpaid. */
@RunWith(AndroidJUnit4.class)
public class ReadLaterTargetTest {

    @Test
    public void menuOpensSettingsWhereThirdPartyTargetsNeedPurchase() {
        MainActivity main = StartRunner.launchAfterFirstRun();
        main.mainLayout.navigationView.setSelectedItemId(R.id.tab_read_later);
        // Switching tabs commits the fragment later, so this polls for up to 5 s; the cast on the
        // next line relies on the FeedFragment being there.
        StartRunner.settle(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FeedFragment, 5_000);
        FeedFragment list = (FeedFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        // The toolbar's overflow shows the list's read-later menu; its Pocket row opens Settings.
        main.findViewById(R.id.overflow_button).performClick();
        // A one-element array, because the lambda below may only capture effectively final locals;
        // it fills the slot on each poll.
        ReadLaterMenuFragment[] menu = new ReadLaterMenuFragment[1];
        // The wait also requires a listener, so the Pocket click only happens once the menu is
        // wired to its host.
        StartRunner.settle(() -> (menu[0] = (ReadLaterMenuFragment) list.getChildFragmentManager().findFragmentByTag("le2")) != null
                && menu[0].listener != null, 5_000);
        assertNotNull("no read-later menu", menu[0]);
        menu[0].binding.pocketButton.performClick();
        Intent open = StartRunner.waitForNextActivity(main);
        assertEquals(SettingsMainActivity.class.getName(), open.getComponent().getClassName());
        SettingsMainActivity settings = StartRunner.launch(SettingsMainActivity.class, open);

        // Unpaid, Pocket and Instapaper open the purchase screen (Pro+) and the target stays this device.
        for (int row : new int[]{R.id.bookmark_pocket, R.id.bookmark_instapaper}) {
            settings.findViewById(row).performClick();
            // getNextStartedActivity takes the intent off the shadow's queue, so each pass reads
            // the intent its own click started.
            Intent next = shadowOf(settings).getNextStartedActivity();
            assertEquals(PurchaseProActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(1, next.getIntExtra(PurchaseProActivity.KEY_PURCHASE_MODE, -1));
        }
        // The default of 0 means a key that was never written also passes; only a stored non-zero
        // mode fails.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(settings).getInt("KEY_PRIMARY_READ_LATER_MODE", 0));
    }
}
