package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.subscriptions.FeedAboutActivity;
import unnamed.DeleteEntriesFragment;
import unnamed.ListTypeDialog;
import unnamed.SubscriptionMenuFragment;
import unnamed.SubscriptionSettingsFragment;

/**
 * Job 37: a feed's settings screen (feed menu -> about): the auto-delete sheet keeps the stored interval when applied
 * without a pick, and stores a pick; the list type, mute notifications and auto-save switches are stored.
 */
@RunWith(AndroidJUnit4.class)
public class FeedSettingsTest {

    @Test
    public void autoDeleteSheetStoresOnlyAPick() {
        Feed feed = SubsTab.techFeed("A story");
        ((brisarix.android.rss.reader.data.PlumaDb_Impl) SubsTab.db()).getWritableDatabase()
                .execSQL("UPDATE subscriptions SET delete_read_after = 7 WHERE id = ?", new Object[]{feed.id});
        SubscriptionSettingsFragment settings = settings(openSettings(SubsTab.open()));

        settings.requireView().findViewById(R.id.read_cache_container).performClick();
        DeleteEntriesFragment sheet = SubsTab.shown(settings.getChildFragmentManager(), DeleteEntriesFragment.class);
        sheet.binding.applyButton.performClick();
        StartRunner.settle(() -> false, 500);
        assertEquals(7, SubsTab.count("SELECT delete_read_after FROM subscriptions WHERE id = ?", feed.id));

        settings.requireView().findViewById(R.id.read_cache_container).performClick();
        DeleteEntriesFragment again = SubsTab.shown(settings.getChildFragmentManager(), DeleteEntriesFragment.class);
        again.binding.radioOneMonth.setChecked(true);
        again.binding.applyButton.performClick();
        StartRunner.settle(() -> SubsTab.count("SELECT delete_read_after FROM subscriptions WHERE id = ?", feed.id) == 30, 5_000);
        assertEquals(30, SubsTab.count("SELECT delete_read_after FROM subscriptions WHERE id = ?", feed.id));
    }

    @Test
    public void listTypeAndSwitchesAreStored() {
        Feed feed = SubsTab.techFeed("A story");
        SubscriptionSettingsFragment settings = settings(openSettings(SubsTab.open()));
        settings.binding.muteNotification.setChecked(true);
        settings.binding.autoSaveSwitch.setChecked(true);
        settings.binding.listTypeContainer.performClick();
        ListTypeDialog dialog = SubsTab.shown(settings.getChildFragmentManager(), ListTypeDialog.class);
        dialog.radioGroup.check(dialog.radioGroup.findViewWithTag(4).getId()); // comfortable
        dialog.requireView().findViewById(R.id.apply_article_view_button).performClick();

        String sql = "SELECT COUNT(*) FROM subscriptions WHERE id = ? AND disable_notification = 1 AND add_to_read_later = 1 AND article_view_type = ?";
        StartRunner.settle(() -> SubsTab.count(sql, feed.id, 4) == 1, 5_000);
        assertEquals(1, SubsTab.count(sql, feed.id, 4));
    }

    /** The feed menu's about row opens the feed's settings screen. */
    static FeedAboutActivity openSettings(MainActivity main) {
        SubsTab.press(main.getWindow().getDecorView(), SubsTab.FEED, true);
        SubscriptionMenuFragment menu = SubsTab.shown(SubsTab.tab(main).getChildFragmentManager(), SubscriptionMenuFragment.class);
        StartRunner.settle(() -> menu.selectedItem != null, 5_000);
        menu.binding.aboutFeedContainer.performClick();
        Intent about = StartRunner.waitForNextActivity(main);
        assertNotNull("no feed settings screen", about);
        return StartRunner.launch(FeedAboutActivity.class, about);
    }

    /** The settings screen's fragment, once its feed is loaded. */
    static SubscriptionSettingsFragment settings(FeedAboutActivity about) {
        SubscriptionSettingsFragment settings = (SubscriptionSettingsFragment) about.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        StartRunner.settle(() -> settings.subscription != null, 5_000);
        assertNotNull("the feed is not loaded", settings.subscription);
        return settings;
    }
}
