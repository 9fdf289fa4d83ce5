/*
 * Signs in a synced account, opens the account popup and taps that account. While unpaid, the tap
 * only starts the purchase screen in mode 1 and selects nothing. Once paid, switching marks
 * account 1 selected and shows its name in the toolbar.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.iap.PurchaseProActivity;
import brisarix.android.rss.reader.main.MainActivity;

/** The account popup lists the signed-in Inoreader account (with its e-mail); switching to it is Pro-gated. */
@RunWith(AndroidJUnit4.class)
public class AccountSwitchTest {

    /**
     * Used with count: zero rows means no account is selected, one row means exactly one is.
     */
    private static final String SELECTED = "SELECT id FROM accounts WHERE isSelected = 1";

    @Test
    public void popupListsAccountsAndSwitchesBehindPro() {
        MainActivity main = StartRunner.launchAfterFirstRun();
        StartRunner.signedIn(1, null, "i@example.com");

        main.findViewById(R.id.account_thumbnail_container).performClick();
        View popup = shadowOf(Pluma.instance).getLatestPopupWindow().getContentView();
        // Under a synced account its e-mail, not "Unverified": only the own service verifies addresses.
        StartRunner.settle(() -> StartRunner.findText(popup, "i@example.com") != null, 2_000);
        assertNotNull("no e-mail under the Inoreader account", StartRunner.findText(popup, "i@example.com"));
        StartRunner.clickRow(popup, main.getString(R.string.inoreader));
        Intent gate = StartRunner.waitForNextActivity(main);
        assertEquals(PurchaseProActivity.class.getName(), gate.getComponent().getClassName());
        assertEquals(1, gate.getIntExtra(PurchaseProActivity.KEY_PURCHASE_MODE, -1));
        // The gate must not switch accounts: the selection is still empty after the tap.
        assertEquals(0, StartRunner.count(SELECTED));

        // Marks the app as paid, so the same switch is no longer gated.
        StartRunner.setPaid(true);
        StartRunner.switchAccount(main, R.string.inoreader, 1);
        assertEquals(1, StartRunner.count(SELECTED));
        assertEquals(1, main.currentAccount.id);
        assertNotNull(StartRunner.findText(main.findViewById(R.id.main_toolbar), main.getString(R.string.inoreader)));
    }
}
