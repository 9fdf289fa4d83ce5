package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.subscriptions.FeedAboutActivity;
import unnamed.FeedCategoriesFragment;
import unnamed.SubscriptionMenuFragment;
import unnamed.SubscriptionSettingsFragment;

/** Job 37: the feed menu's about row opens the feed's settings screen, which renames the local feed. */
@RunWith(AndroidJUnit4.class)
public class FeedRenameTest {

    @Test
    public void feedSettingsScreenStoresTheNewTitle() {
        StartRunner.seed();
        PlumaDb db = PlumaDb.getInstance(Pluma.instance);
        Feed feed = new Feed("https://feeds.example.org/news.xml", "https://example.org", "Example News", "Tech", 1);
        db.getFeedDao().insert(feed);

        MainActivity main = StartRunner.launchMain();
        main.selectTab(R.id.tab_subs);
        View decor = main.getWindow().getDecorView();
        StartRunner.settle(() -> findText(decor, "Example News") != null, 5_000);
        TextView tile = findText(decor, "Example News");
        assertNotNull("the feed is not listed on the tab", tile);

        // A long press on the feed's tile opens its menu sheet, whose about row opens the feed's settings.
        View row = tile;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        FeedCategoriesFragment tab = (FeedCategoriesFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        SubscriptionMenuFragment[] menu = new SubscriptionMenuFragment[1];
        StartRunner.settle(() -> (menu[0] = (SubscriptionMenuFragment) tab.getChildFragmentManager()
                .findFragmentByTag("SubscriptionMenuFragment")) != null && menu[0].selectedItem != null, 5_000);
        assertNotNull("no feed menu", menu[0]);
        assertNotNull("the menu has no feed", menu[0].selectedItem);
        menu[0].binding.aboutFeedContainer.performClick();

        // The feed's settings screen shows its title; a new title saved with the save button is stored.
        Intent about = StartRunner.waitForNextActivity(main);
        assertNotNull("no feed settings screen", about);
        FeedAboutActivity screen = StartRunner.launch(FeedAboutActivity.class, about);
        SubscriptionSettingsFragment settings = (SubscriptionSettingsFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        StartRunner.settle(() -> settings.subscription != null
                && "Example News".contentEquals(settings.binding.titleEdit.getText()), 5_000);
        assertEquals("Example News", settings.binding.titleEdit.getText().toString());
        settings.binding.titleEdit.setText("Example Daily");
        settings.binding.saveButton.performClick();
        StartRunner.settle(() -> "Example Daily".equals(db.getFeedDao().findByFeedId(feed.id).title), 5_000);
        assertEquals("Example Daily", db.getFeedDao().findByFeedId(feed.id).title);
        assertEquals(feed.url, db.getFeedDao().findByFeedId(feed.id).url);
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
