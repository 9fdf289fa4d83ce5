/*
 * Checks the keyword filters behind the Pro gate. From Settings and from a feed's settings, a
 * click while isProUser is false starts PurchaseProActivity and leaves no keyword stored. In the
 * other test, with StartRunner.setPaid(false) called, the global filter screen blocks a keyword
 * and a refresh leaves that story out. Each path launches screens from recorded intents, clicks
 * their real buttons and reads the results from views, from the keywords or articles tables, or
 * from the activity's started intents. settings and keywordCount are small lookups shared by the
 * tests.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.iap.PurchaseProActivity;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.settings.SettingsMainActivity;
import brisarix.android.rss.reader.settings.filters.GlobalKeywordsFilterActivity;
import brisarix.android.rss.reader.subscriptions.FeedAboutActivity;
import unnamed.AppContainer;
import unnamed.DatabaseUtils;
import unnamed.DialogResult;
import unnamed.HomeFragment;
import unnamed.KeywordFilterFragment;
import unnamed.SettingsFragment;
import unnamed.StoriesFragment;
import unnamed.SubscriptionSettingsFragment;

/**
 * Settings' keyword filter button; without Pro the gate sends the user to the purchase screen, nothing is stored.
 * Paid (test code), the global filter's screen blocks a keyword and switches the filter on: a refresh leaves its story out.
 */
@RunWith(AndroidJUnit4.class)
public class GlobalKeywordsTest {

    /**
     * Serves feeds/rss.xml, which becomes the only subscription in the blocked-keyword test.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void keywordFilterStopsAtTheProGate() {
        MainActivity main = StartRunner.launchAfterFirstRun();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Settings is opened through the home fragment's action handler with the settings button's
        // id, as a picked menu entry would do it.
        home.handleActionClick(new DialogResult(R.id.menu_settings_button, false));
        Intent open = StartRunner.waitForNextActivity(main);
        assertNotNull("Settings was not opened", open);
        SettingsMainActivity settings = StartRunner.launch(SettingsMainActivity.class, open);
        SettingsFragment screen = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        // The gate is only exercised if isProUser is false, so that is asserted before the click.
        assertFalse("billing is unpaid", DatabaseUtils.isProUser());
        screen.binding.keywordFilterButton.performClick();
        // A condition that is never true simply waits 300 ms for the click's work before the
        // started intents are read.
        StartRunner.settle(() -> false, 300);
        Intent refused = shadowOf(settings).getNextStartedActivity();
        assertNotNull("the keyword filter button did nothing", refused);
        assertEquals(PurchaseProActivity.class.getName(), refused.getComponent().getClassName());
        // getNextStartedActivity takes recorded intents in order, so null on the second call shows
        // that only the purchase screen was started.
        assertEquals("no second screen (the filter) was opened", null, shadowOf(settings).getNextStartedActivity());
        // keywordCount reads the keywords table directly, so 0 means the refused click stored
        // nothing.
        assertEquals(0, keywordCount());
    }

    @Test
    public void blockedKeywordKeepsItsStoryOutOfARefresh() {
        MainActivity main = StartRunner.launchAfterFirstRun();
        StartRunner.setPaid(false);
        // The seeded top-stories feeds live on real hosts: the user's only feed here is the stand-in's (two stories).
        ((PlumaDb_Impl) AppContainer.getInstance().database).getWritableDatabase().execSQL("DELETE FROM subscriptions");
        // subscribeStub returns the feed's id, compared with channel_id in the final count.
        String feed = StartRunner.subscribeStub(server, "feeds/rss.xml", "Stub feed", false);
        SettingsMainActivity settings = StartRunner.openSettings(main);
        settings(settings).binding.keywordFilterButton.performClick();
        GlobalKeywordsFilterActivity filter = StartRunner.launch(GlobalKeywordsFilterActivity.class, shadowOf(settings).getNextStartedActivity());

        // The filter switched on, blocked keywords (the first segment) chosen, one added: it is listed.
        filter.binding.filterSwitch.performClick();
        // Position 0 is the first segment, blocked keywords, so the keyword is added to that list
        // without a segment switch.
        assertEquals(0, filter.binding.segmentedControl.getPosition());
        filter.binding.keywordInput.setText("Second");
        filter.binding.addButton.performClick();
        StartRunner.settle(() -> StartRunner.findText(filter.binding.keywordsRecycler, "Second") != null, 5_000);
        assertNotNull("the keyword is not listed", StartRunner.findText(filter.binding.keywordsRecycler, "Second"));
        // Settings is opened again; its keywordFilterStatus must now be visible because the filter
        // is on with a keyword.
        assertEquals(View.VISIBLE, settings(StartRunner.openSettings(main)).binding.keywordFilterStatus.getVisibility());

        // A refresh stores the feed's other story alone.
        main.selectTab(R.id.tab_stories);
        StartRunner.settle(() -> false, 300);
        StoriesFragment stories = (StoriesFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // onRefresh is called on the fragment directly, and StartRunner.runJob(100) follows before
        // the list is checked.
        stories.onRefresh();
        StartRunner.runJob(100);
        RecyclerView list = stories.getRecyclerView();
        // The wait ends only when the kept story is listed and the swipe indicator has stopped, so
        // the absence check below is not made during the refresh.
        StartRunner.settle(() -> StartRunner.findText(list, "First & item") != null && !stories.binding.swipeRefresh.isRefreshing(), 15_000);
        assertNotNull("the refresh stored nothing", StartRunner.findText(list, "First & item"));
        assertNull("the story with the blocked keyword is shown", StartRunner.findText(list, "Second item"));
        // One article row for the feed shows that the story with "Second" was never stored, not
        // merely hidden from the list.
        assertEquals(1, StartRunner.count("SELECT COUNT(*) FROM articles WHERE channel_id = ?", feed));
    }

    /**
     * Returns the Settings screen's fragment from fragment_container; callers must pass a
     * SettingsMainActivity whose fragment is attached.
     */
    private static SettingsFragment settings(SettingsMainActivity settings) {
        return (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The feed keyword filter: the feed's settings show the filter; its add button without Pro opens the purchase screen. */
    @Test
    public void feedKeywordAddStopsAtTheProGate() {
        SubsTab.techFeed();
        FeedAboutActivity screen = FeedSettingsTest.openSettings(SubsTab.open());
        SubscriptionSettingsFragment settings = FeedSettingsTest.settings(screen);
        // A one-element array lets the settle lambda keep the fragment it finds, because a lambda
        // cannot assign a local variable.
        KeywordFilterFragment[] filter = new KeywordFilterFragment[1];
        // The wait needs both the filter fragment in filter_container and its feed loaded before
        // the add button is used.
        StartRunner.settle(() -> (filter[0] = (KeywordFilterFragment) settings.getChildFragmentManager()
                .findFragmentById(R.id.filter_container)) != null && filter[0].feed != null, 5_000);
        assertNotNull("the feed's keyword filter is not shown", filter[0]);
        filter[0].binding.keywordInput.setText("crypto");
        filter[0].binding.addButton.performClick();
        // No wait comes before reading the intent: the purchase screen must have been started by
        // the click itself.
        Intent refused = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the add button did nothing", refused);
        assertEquals(PurchaseProActivity.class.getName(), refused.getComponent().getClassName());
        // After the refused add, neither the feed's active keywords nor the adapter holds an
        // entry.
        assertTrue(filter[0].feed.getActiveFilteredKeywords().isEmpty());
        assertEquals(0, filter[0].adapter.getItemCount());
    }

    /**
     * Counts rows on the keyword DAO's database through its writable SQLite handle.
     * try-with-resources closes the cursor, and an empty result counts as 0.
     */
    private static int keywordCount() {
        PlumaDb_Impl db = (PlumaDb_Impl) AppContainer.getInstance().database.keywordDao().database;
        try (Cursor c = db.getWritableDatabase().rawQuery("SELECT COUNT(*) FROM keywords", null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }
}
