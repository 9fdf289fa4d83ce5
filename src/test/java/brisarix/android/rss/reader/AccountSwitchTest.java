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

/** Job 1 of the accounts: the account popup lists the signed-in Inoreader account; switching to it is Pro-gated. */
@RunWith(AndroidJUnit4.class)
public class AccountSwitchTest {

    private static final String SELECTED = "SELECT id FROM accounts WHERE isSelected = 1";

    @Test
    public void popupListsAccountsAndSwitchesBehindPro() {
        MainActivity main = StartRunner.launchAfterFirstRun();
        StartRunner.signedIn(1, null, "i@example.com");

        clickAccountRow(main, main.getString(R.string.inoreader));
        Intent gate = shadowOf(main).getNextStartedActivity();
        assertEquals(PurchaseProActivity.class.getName(), gate.getComponent().getClassName());
        assertEquals(1, gate.getIntExtra(PurchaseProActivity.KEY_PURCHASE_MODE, -1));
        assertEquals(0, StartRunner.count(SELECTED));

        StartRunner.setPaid(true);
        clickAccountRow(main, main.getString(R.string.inoreader));
        StartRunner.settle(() -> main.currentAccount != null && main.currentAccount.id == 1, 10_000);
        assertEquals(1, StartRunner.count(SELECTED));
        assertEquals(1, main.currentAccount.id);
        assertNotNull(StartRunner.findText(main.findViewById(R.id.main_toolbar), main.getString(R.string.inoreader)));
    }

    /** Opens the toolbar's account popup and clicks the row showing title. */
    private static void clickAccountRow(MainActivity main, String title) {
        main.findViewById(R.id.account_thumbnail_container).performClick();
        View popup = shadowOf(Pluma.instance).getLatestPopupWindow().getContentView();
        StartRunner.settle(() -> {
            // The popup's list lays out its rows once they arrived.
            popup.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            popup.layout(0, 0, popup.getMeasuredWidth(), popup.getMeasuredHeight());
            return StartRunner.findText(popup, title) != null;
        }, 5_000);
        StartRunner.clickRow(popup, title);
        StartRunner.settle(() -> false, 300);
    }
}
