/*
 * Checks that four entry points lead to the right screen by capturing the Intent that each one
 * starts and asserting its target class and extras. The subscription tile, the article options
 * sheet's feed shortcut and a notification posted by AppNotifier all end in assertShowsStories.
 * That helper launches FeedActivity from the intent, waits for the seeded story "A story", and
 * compares the screen's title with the feed's. The fourth path opens CategoryActivity from the
 * top-stories title and checks which pager page is current. Intents are launched by the test
 * through StartRunner, because under Robolectric a started activity is only recorded.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.ArticleEntity;
import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.subscriptions.FeedActivity;
import brisarix.android.rss.reader.subscriptions.categories.CategoryActivity;
import unnamed.AppNotifier;
import unnamed.ArticleListFragment5;
import unnamed.ArticleListItem2;
import unnamed.ArticleSummary;
import unnamed.FeedFilterSource;
import unnamed.OptionsSheet;

/**
 * A feed's stories (FeedActivity) open from its tile, from an article's "open feed" row and from a
 * new-articles notification; a category's title opens the categories' pager (CategoryActivity) on that category.
 */
@RunWith(AndroidJUnit4.class)
public class FeedScreensTest {

    @Test
    public void tileOpensTheFeedsStories() {
        // Two stories are seeded; assertShowsStories waits only for the first.
        Feed feed = SubsTab.techFeed("A story", "Another story");
        MainActivity main = SubsTab.open();
        // press with false here opens the feed; with true, below, it opens an article's options
        // sheet.
        SubsTab.press(main.getWindow().getDecorView(), SubsTab.FEED, false);
        assertShowsStories(StartRunner.waitForNextActivity(main), feed);
    }

    @Test
    public void openFeedRowOfAnArticleOpensTheFeed() {
        Feed feed = SubsTab.techFeed("A story");
        MainActivity main = SubsTab.open();
        main.selectTab(R.id.tab_stories);
        StartRunner.settle(() -> StartRunner.findText(main.getWindow().getDecorView(), "A story") != null, 5_000);
        // The stories tab's fragment sits in fragment_container, and the cast to
        // ArticleListFragment5 holds only while that tab is selected.
        ArticleListFragment5<?> stories = (ArticleListFragment5<?>) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView list = stories.getRecyclerView();
        SubsTab.press(list, "A story", true);
        OptionsSheet sheet = StartRunner.shown(stories.getChildFragmentManager(), OptionsSheet.class);
        // sub_shortcut_button is the sheet's row that starts the article's feed screen.
        sheet.requireView().findViewById(R.id.sub_shortcut_button).performClick();
        assertShowsStories(StartRunner.waitForNextActivity(main), feed);
    }

    @Test
    public void notificationOpensTheFeed() {
        Feed feed = SubsTab.techFeed("A story");
        // The source ties the notification to the seeded feed; the map pairs it with a summary of
        // two empty articles.
        FeedFilterSource source = new FeedFilterSource();
        source.feed = feed;
        Map<FeedFilterSource, ArticleSummary> posted = new HashMap<>();
        posted.put(source, new ArticleSummary(new ArrayList<>(List.of(new ArticleListItem2(new ArticleEntity()), new ArticleListItem2(new ArticleEntity())))));
        // The constructor alone posts the notifications, since no method is called on the new
        // object. The raw Map cast lets the map of FeedFilterSource pass where the constructor's
        // type differs.
        new AppNotifier(Pluma.instance, (Map) posted);
        NotificationManager manager = (NotificationManager) Pluma.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = null;
        // Keeps the last notification whose title matches the feed's title, so other posted
        // notifications do not matter.
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (SubsTab.FEED.contentEquals(n.extras.getCharSequence(Notification.EXTRA_TITLE))) {
                shown = n;
            }
        }
        assertNotNull("no notification for the feed", shown);
        // Its intent opens the main screen with the feed's stories on top.
        Intent[] stack = shadowOf(shown.contentIntent).getSavedIntents();
        // The pending intent saves a stack of intents; the last one is on top and must open
        // FeedActivity for the feed.
        assertShowsStories(stack[stack.length - 1], feed);
    }

    @Test
    public void categoryTitleOpensThePagerOnThatCategory() {
        SubsTab.techFeed("A story");
        MainActivity main = SubsTab.open();
        // The title is read from the app's string resources, so the pressed text matches what the
        // tab shows.
        String top = Pluma.instance.getString(R.string.top_stories);
        SubsTab.press(main.getWindow().getDecorView(), top, false);
        Intent next = StartRunner.waitForNextActivity(main);
        assertEquals(CategoryActivity.class.getName(), next.getComponent().getClassName());
        CategoryActivity screen = StartRunner.launch(CategoryActivity.class, next);
        // The pager's count and page are read only once the screen reports initialized.
        StartRunner.settle(() -> screen.initialized, 5_000);
        // Two pages with the current item at index 1 shows that the pager opened on the pressed
        // category and not on its first page.
        assertEquals(2, screen.adapter.getItemCount());
        assertEquals(1, screen.binding.pager.getCurrentItem());
        assertEquals(top, screen.binding.title.getText().toString());
    }

    /** The intent opens FeedActivity for the feed, which lists its stories under its title. */
    private static void assertShowsStories(Intent intent, Feed feed) {
        assertNotNull("nothing opened", intent);
        assertEquals(FeedActivity.class.getName(), intent.getComponent().getClassName());
        // The feed is passed by id in KEY_SUBSCRIPTION_ID. The launched screen must then list the
        // story and take the feed's title as its own.
        assertEquals(feed.id, intent.getStringExtra(FeedActivity.KEY_SUBSCRIPTION_ID));
        FeedActivity screen = StartRunner.launch(FeedActivity.class, intent);
        StartRunner.settle(() -> StartRunner.findText(screen.getWindow().getDecorView(), "A story") != null, 5_000);
        assertNotNull("the feed's stories are not listed", StartRunner.findText(screen.getWindow().getDecorView(), "A story"));
        assertEquals(SubsTab.FEED, screen.getTitle().toString());
    }
}
