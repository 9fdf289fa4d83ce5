/*
 * Exercises the feed settings screen, a SubscriptionSettingsFragment inside FeedAboutActivity, by
 * clicking its controls and reading the subscriptions row back with SQL. Two static helpers, also
 * called from other test classes, take a MainActivity to that fragment. openSettings clicks the
 * feed menu's about row and launches the recorded intent, then settings waits until the fragment's
 * subscription is loaded, so they are used in that order. The Inoreader test instead seeds that
 * account's tables with raw SQL and reaches the same screen through a subscribed search result. It
 * then checks the account type extra and the folder that is shown.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.subscriptions.FeedAboutActivity;
import unnamed.AppContainer;
import unnamed.DeleteEntriesFragment;
import unnamed.DiscoverFragment;
import unnamed.ListTypeDialog;
import unnamed.SubscriptionSettingsFragment;

/**
 * A feed's settings screen (feed menu -> about): the auto-delete sheet keeps the stored interval when applied
 * without a pick, and stores a pick; the list type, mute notifications and auto-save switches are stored. A subscribed
 * search result opens the settings of the account's feed (here an Inoreader feed, with its folders).
 */
@RunWith(AndroidJUnit4.class)
public class FeedSettingsTest {

    /**
     * Supplies the stub server whose baseUrl forms the Inoreader feed's id and url in the last
     * test.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void autoDeleteSheetStoresOnlyAPick() {
        // The raw UPDATE then seeds delete_read_after = 7, a value that a default written by the
        // sheet could not be mistaken for.
        Feed feed = SubsTab.techFeed("A story");
        ((PlumaDb_Impl) SubsTab.db()).getWritableDatabase()
                .execSQL("UPDATE subscriptions SET delete_read_after = 7 WHERE id = ?", new Object[]{feed.id});
        SubscriptionSettingsFragment settings = settings(openSettings(SubsTab.open()));

        settings.requireView().findViewById(R.id.read_cache_container).performClick();
        DeleteEntriesFragment sheet = StartRunner.shown(settings.getChildFragmentManager(), DeleteEntriesFragment.class);
        sheet.binding.applyButton.performClick();
        // A condition that is never true makes settle wait the full 500 ms, which gives any write
        // time to land before the value is checked to be still 7.
        StartRunner.settle(() -> false, 500);
        assertEquals(7, StartRunner.count("SELECT delete_read_after FROM subscriptions WHERE id = ?", feed.id));

        settings.requireView().findViewById(R.id.read_cache_container).performClick();
        DeleteEntriesFragment again = StartRunner.shown(settings.getChildFragmentManager(), DeleteEntriesFragment.class);
        // Picking radioOneMonth is expected to store 30 in delete_read_after.
        again.binding.radioOneMonth.setChecked(true);
        again.binding.applyButton.performClick();
        StartRunner.settle(() -> StartRunner.count("SELECT delete_read_after FROM subscriptions WHERE id = ?", feed.id) == 30, 5_000);
        assertEquals(30, StartRunner.count("SELECT delete_read_after FROM subscriptions WHERE id = ?", feed.id));
    }

    @Test
    public void listTypeAndSwitchesAreStored() {
        Feed feed = SubsTab.techFeed("A story");
        SubscriptionSettingsFragment settings = settings(openSettings(SubsTab.open()));
        // Both switches are set before the dialog, so one query can check all three columns at
        // once.
        settings.binding.muteNotification.setChecked(true);
        settings.binding.autoSaveSwitch.setChecked(true);
        settings.binding.listTypeContainer.performClick();
        ListTypeDialog dialog = StartRunner.shown(settings.getChildFragmentManager(), ListTypeDialog.class);
        // The radio button is found by its tag 4, and the query below expects the same 4 in
        // article_view_type.
        dialog.radioGroup.check(dialog.radioGroup.findViewWithTag(4).getId()); // comfortable
        dialog.requireView().findViewById(R.id.apply_article_view_button).performClick();

        String sql = "SELECT COUNT(*) FROM subscriptions WHERE id = ? AND disable_notification = 1 AND add_to_read_later = 1 AND article_view_type = ?";
        // The COUNT is 1 only after every one of the three settings is written, so the single wait
        // covers all of the saves.
        StartRunner.settle(() -> StartRunner.count(sql, feed.id, 4) == 1, 5_000);
        assertEquals(1, StartRunner.count(sql, feed.id, 4));
    }

    @Test
    public void subscribedSearchResultOpensTheInoreaderFeedsSettings() {
        // The Inoreader account is the selected one; its feed is filed in the folder Tech.
        AppContainer.getInstance().selectAccountType(1);
        // The id is "feed/" plus the stub server's rss url. substring(5) drops that five-character
        // prefix, which gives the url for the url column and the search text.
        String feedId = "feed/" + server.baseUrl() + "feeds/rss.xml";
        String folder = "user/1/label/Tech";
        SQLiteDatabase sql = ((PlumaDb_Impl) SubsTab.db()).getWritableDatabase();
        // The four inserts give the feed a row, an ext row, a folder with id user/1/label/Tech
        // labelled Tech, and the cross-ref row linking feed and folder that the settings later
        // show as its category.
        sql.execSQL("INSERT INTO inoreader_feeds (id, title, url) VALUES (?, ?, ?)", new Object[]{feedId, "Stub feed", feedId.substring(5)});
        sql.execSQL("INSERT INTO inoreader_feeds_ext (feedId) VALUES (?)", new Object[]{feedId});
        sql.execSQL("INSERT INTO inoreader_categories (id, label) VALUES (?, ?)", new Object[]{folder, "Tech"});
        sql.execSQL("INSERT INTO InoreaderCategoryFeedCrossRef (feedId, categoryId) VALUES (?, ?)", new Object[]{feedId, folder});
        DiscoverFragment discover = StartRunner.openDiscover(StartRunner.launchAfterFirstRun());
        RecyclerView results = StartRunner.search(discover, feedId.substring(5));
        // Result 0 must show as subscribed before it is clicked, as the click on a subscribed
        // result is what opens the settings.
        StartRunner.settle(() -> StartRunner.shownSubscribed(results, 0), 10_000);

        // The subscribed result opens the feed's settings, for the Inoreader account; they show its folder.
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent about = StartRunner.waitForNextActivity(discover.requireActivity());
        // getIntExtra falls back to 0, so a missing extra fails this check just as a wrong account
        // type does.
        assertEquals(1, about.getIntExtra(FeedAboutActivity.KEY_ACCOUNT_TYPE, 0));
        SubscriptionSettingsFragment settings = settings(StartRunner.launch(FeedAboutActivity.class, about));
        // The loaded subscription's categories are checked at once, while the categoryValue text
        // gets its own wait because it may be filled later.
        assertEquals(List.of("Tech"), settings.subscription.getCategories());
        StartRunner.settle(() -> "Tech".contentEquals(settings.binding.categoryValue.getText()), 2_000);
        assertEquals("Tech", settings.binding.categoryValue.getText().toString());
    }

    /** The feed menu's about row opens the feed's settings screen. */
    static FeedAboutActivity openSettings(MainActivity main) {
        SubsTab.feedMenu(main).binding.aboutFeedContainer.performClick();
        // waitForNextActivity may give null when nothing started; the assert turns that into a
        // named failure before launch.
        Intent about = StartRunner.waitForNextActivity(main);
        assertNotNull("no feed settings screen", about);
        return StartRunner.launch(FeedAboutActivity.class, about);
    }

    /** The settings screen's fragment, once its feed is loaded. */
    static SubscriptionSettingsFragment settings(FeedAboutActivity about) {
        // subscription stays null until the feed is loaded. If the 5 s wait runs out, the assert
        // fails the calling test there.
        SubscriptionSettingsFragment settings = (SubscriptionSettingsFragment) about.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        StartRunner.settle(() -> settings.subscription != null, 5_000);
        assertNotNull("the feed is not loaded", settings.subscription);
        return settings;
    }
}
