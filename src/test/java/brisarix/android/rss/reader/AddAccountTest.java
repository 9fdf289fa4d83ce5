/*
 * Opens the add-account screen from the account popup. Inoreader is gated until paid: the first
 * tap only starts the purchase screen in mode 1. After that it opens a browser with Inoreader's
 * OAuth authorize address carrying the app's pluma redirect. Feedly starts an in-app activity
 * instead.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.accounts.AddAccountActivity;
import brisarix.android.rss.reader.iap.PurchaseProActivity;
import brisarix.android.rss.reader.main.MainActivity;

/** Add account from the account popup; Inoreader and Feedly start their connect step behind Pro+. */
@RunWith(AndroidJUnit4.class)
public class AddAccountTest {

    @Test
    public void addAccountStartsInoreaderAndFeedlyConnect() {
        MainActivity main = StartRunner.launchAfterFirstRun();
        main.findViewById(R.id.account_thumbnail_container).performClick();
        shadowOf(Pluma.instance).getLatestPopupWindow().getContentView().findViewById(R.id.add_account_button).performClick();
        // Kept so a fresh add screen can be launched from the same intent for the Feedly step.
        Intent next = shadowOf(main).getNextStartedActivity();
        AddAccountActivity add = StartRunner.launch(AddAccountActivity.class, next);

        click(add, R.string.inoreader);
        Intent gate = shadowOf(add).getNextStartedActivity();
        assertEquals(PurchaseProActivity.class.getName(), gate.getComponent().getClassName());
        assertEquals(1, gate.getIntExtra(PurchaseProActivity.KEY_PURCHASE_MODE, -1));

        // After this, the same Inoreader tap passes the gate and starts the sign-in instead.
        StartRunner.setPaid(true);
        click(add, R.string.inoreader);
        Intent browser = shadowOf(add).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        String uri = browser.getData().toString();
        // The address must be Inoreader's authorize endpoint with a client id, and its redirect
        // must point back to the app's pluma scheme.
        assertTrue(uri, uri.startsWith("https://www.inoreader.com/oauth2/auth?client_id="));
        assertTrue(uri, uri.contains("redirect_uri=pluma://oauth"));

        add = StartRunner.launch(AddAccountActivity.class, next);
        // Unlike Inoreader, Feedly does not open a browser; it starts FeedlyAuthResultActivity,
        // named here as a string.
        click(add, R.string.feedly);
        assertEquals("brisarix.android.rss.reader.feedly.FeedlyAuthResultActivity",
                shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Finds the view showing that string anywhere in the screen and clicks it; the test fails with
     * a NullPointerException if no such text is shown.
     */
    private static void click(AddAccountActivity add, int text) {
        View button = StartRunner.findText(add.getWindow().getDecorView(), add.getString(text));
        button.performClick();
    }
}
