package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.model.Feed;
import unnamed.SubscriptionSettingsFragment;

/** The feed menu's about row opens the feed's settings screen, which renames the local feed. */
@RunWith(AndroidJUnit4.class)
public class FeedRenameTest {

    @Test
    public void feedSettingsScreenStoresTheNewTitle() {
        Feed feed = SubsTab.techFeed();

        // A long press on the feed's tile opens its menu sheet, whose about row opens the feed's settings.
        SubscriptionSettingsFragment settings = FeedSettingsTest.settings(FeedSettingsTest.openSettings(SubsTab.open()));

        // The feed's settings screen shows its title; a new title saved with the save button is stored.
        StartRunner.settle(() -> "Example News".contentEquals(settings.binding.titleEdit.getText()), 5_000);
        assertEquals("Example News", settings.binding.titleEdit.getText().toString());
        settings.binding.titleEdit.setText("Example Daily");
        settings.binding.saveButton.performClick();
        PlumaDb db = SubsTab.db();
        StartRunner.settle(() -> "Example Daily".equals(db.getFeedDao().findByFeedId(feed.id).title), 5_000);
        assertEquals("Example Daily", db.getFeedDao().findByFeedId(feed.id).title);
        assertEquals(feed.url, db.getFeedDao().findByFeedId(feed.id).url);
    }
}
