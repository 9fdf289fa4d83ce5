package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.iap.PurchaseProActivity;
import brisarix.android.rss.reader.main.MainActivity;

/** Job 1 of the accounts: the account popup lists the signed-in Inoreader account; switching to it is Pro-gated. */
@RunWith(AndroidJUnit4.class)
public class AccountSwitchTest {

    @Test
    public void popupListsAccountsAndSwitchesBehindPro() {
        MainActivity main = StartRunner.launchAfterFirstRun();
        PlumaDb_Impl db = (PlumaDb_Impl) PlumaDb.getInstance(Pluma.instance);
        db.getWritableDatabase().execSQL("UPDATE accounts SET isLoggedIn = 1, email = 'i@example.com' WHERE id = 1");

        clickAccountRow(main, main.getString(R.string.inoreader));
        Intent gate = shadowOf(main).getNextStartedActivity();
        assertEquals(PurchaseProActivity.class.getName(), gate.getComponent().getClassName());
        assertEquals(1, gate.getIntExtra(PurchaseProActivity.KEY_PURCHASE_MODE, -1));
        assertEquals(0, selectedAccount(db));

        StartRunner.setPaid(true);
        clickAccountRow(main, main.getString(R.string.inoreader));
        StartRunner.settle(() -> main.currentAccount != null && main.currentAccount.id == 1, 10_000);
        assertEquals(1, selectedAccount(db));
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
        View row = StartRunner.findText(popup, title);
        assertNotNull("no row " + title, row);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        StartRunner.settle(() -> false, 300);
    }

    private static int selectedAccount(PlumaDb_Impl db) {
        try (Cursor c = db.getWritableDatabase().rawQuery("SELECT id FROM accounts WHERE isSelected = 1", null)) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }
}
