package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.iap.PurchaseProActivity;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.settings.SettingsMainActivity;
import brisarix.android.rss.reader.subscriptions.FeedAboutActivity;
import unnamed.AppContainer;
import unnamed.DatabaseUtils;
import unnamed.DialogResult;
import unnamed.FeedCategoriesFragment;
import unnamed.HomeFragment;
import unnamed.KeywordFilterFragment;
import unnamed.SettingsFragment;
import unnamed.SubscriptionMenuFragment;
import unnamed.SubscriptionSettingsFragment;

/** Job 56: Settings' keyword filter button; without Pro the gate sends the user to the purchase screen, nothing is stored. */
@RunWith(AndroidJUnit4.class)
public class GlobalKeywordsTest {

    @Test
    public void keywordFilterStopsAtTheProGate() {
        MainActivity main = StartRunner.launchAfterFirstRun();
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

    /** Job 37's feed keyword filter: the feed's settings show the filter; its add button without Pro opens the purchase screen. */
    @Test
    public void feedKeywordAddStopsAtTheProGate() {
        StartRunner.seed();
        Feed feed = new Feed("https://feeds.example.org/news.xml", "https://example.org", "Example News", "Tech", 1);
        PlumaDb.getInstance(Pluma.instance).getFeedDao().insert(feed);
        MainActivity main = StartRunner.launchMain();
        main.selectTab(R.id.tab_subs);
        View decor = main.getWindow().getDecorView();
        StartRunner.settle(() -> findText(decor, "Example News") != null, 5_000);
        View row = findText(decor, "Example News");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        FeedCategoriesFragment tab = (FeedCategoriesFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        SubscriptionMenuFragment[] menu = new SubscriptionMenuFragment[1];
        StartRunner.settle(() -> (menu[0] = (SubscriptionMenuFragment) tab.getChildFragmentManager()
                .findFragmentByTag("SubscriptionMenuFragment")) != null && menu[0].selectedItem != null, 5_000);
        menu[0].binding.aboutFeedContainer.performClick();
        FeedAboutActivity screen = StartRunner.launch(FeedAboutActivity.class, StartRunner.waitForNextActivity(main));
        SubscriptionSettingsFragment settings = (SubscriptionSettingsFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        KeywordFilterFragment[] filter = new KeywordFilterFragment[1];
        StartRunner.settle(() -> (filter[0] = (KeywordFilterFragment) settings.getChildFragmentManager()
                .findFragmentById(R.id.filter_container)) != null && filter[0].feed != null, 5_000);
        assertNotNull("the feed's keyword filter is not shown", filter[0]);
        filter[0].binding.keywordInput.setText("crypto");
        filter[0].binding.addButton.performClick();
        Intent refused = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the add button did nothing", refused);
        assertEquals(PurchaseProActivity.class.getName(), refused.getComponent().getClassName());
        assertTrue(filter[0].feed.getActiveFilteredKeywords().isEmpty());
        assertEquals(0, filter[0].adapter.getItemCount());
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static int keywordCount() {
        PlumaDb_Impl db = (PlumaDb_Impl) AppContainer.getInstance().database.keywordDao().database;
        try (Cursor c = db.getWritableDatabase().rawQuery("SELECT COUNT(*) FROM keywords", null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }
}
