/*
 * Drives the subscriptions tab through SubsTab and StartRunner, then checks each result in the
 * database and in the views. The three paths are a feed menu click that sets is_favorite so that
 * the feed appears on the home tab, mark-all-read through its confirmation sheet, and a category
 * page that re-sorts its two feeds. Each test seeds data, opens MainActivity, clicks, and waits
 * with StartRunner.settle under a time limit. The assert that follows repeats the settle
 * condition, so a timed-out wait still fails the test. The private helpers page and titles read
 * the resumed sort fragment and the feed titles in its adapter's order.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.subscriptions.categories.CategoryActivity;
import unnamed.CategoryMenuSheet;
import unnamed.FeedSettings;
import unnamed.IdUtils;
import unnamed.MarkReadConfirmationSheet;
import unnamed.SortMenuFragment;
import unnamed.SubscriptionsSortLoader;

/** A feed's menu (long press on its tile) adds it to the favorites and marks it read; a category's page sorts its feeds. */
@RunWith(AndroidJUnit4.class)
public class FeedMenuTest {

    /**
     * JUnit applies this rule around each test method of the class.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void favoriteFeedShowsOnTheHomeTab() {
        // Seeds the feed titled SubsTab.FEED with one story; its id keys the SQL checks below.
        Feed feed = SubsTab.techFeed("A story");
        MainActivity main = SubsTab.open();
        // The click on the menu sheet's unsubscribeText view is what the test expects to store
        // is_favorite. The query reads that single column of the feed's row, so count gives its
        // value, 1 once it is stored.
        SubsTab.feedMenu(main).binding.unsubscribeText.performClick();
        StartRunner.settle(() -> StartRunner.count("SELECT is_favorite FROM subscriptions WHERE id = ?", feed.id) == 1, 5_000);
        assertEquals(1, StartRunner.count("SELECT is_favorite FROM subscriptions WHERE id = ?", feed.id));

        // The home tab is opened only after the flag is in the database; it must then show the
        // feed's title somewhere in the window's view tree.
        main.selectTab(R.id.tab_home);
        StartRunner.settle(() -> StartRunner.findText(main.getWindow().getDecorView(), SubsTab.FEED) != null, 5_000);
        assertNotNull("not on the home tab", StartRunner.findText(main.getWindow().getDecorView(), SubsTab.FEED));
    }

    @Test
    public void markAllReadMarksTheFeedsStories() {
        Feed feed = SubsTab.techFeed("A story", "Another story");
        MainActivity main = SubsTab.open();
        // Mark-all-read first shows a confirmation sheet in the subscriptions tab fragment's child
        // manager. The articles are checked only after its confirm button is clicked.
        SubsTab.feedMenu(main).binding.markAllReadButton.performClick();
        StartRunner.shown(SubsTab.tab(main).getChildFragmentManager(), MarkReadConfirmationSheet.class).binding.confirmButton.performClick();
        // Zero unread rows for this channel_id means that both seeded stories were marked read.
        StartRunner.settle(() -> StartRunner.count("SELECT COUNT(*) FROM articles WHERE channel_id = ? AND is_read = 0", feed.id) == 0, 5_000);
        assertEquals(0, StartRunner.count("SELECT COUNT(*) FROM articles WHERE channel_id = ? AND is_read = 0", feed.id));
    }

    @Test
    public void categoryPageSortsItsFeeds() {
        SubsTab.techFeed("A story");
        // A second feed in the Tech category, titled Zeta Daily, is added directly so that the
        // category page has two feeds to order.
        Feed older = new Feed("feed/https://feeds.example.org/zeta.xml", "Zeta Daily", null, "https://zeta.example.org", "Tech", 1);
        // After this insert, the raw UPDATE gives the first feed last_updated 1000. That is the
        // value which the newest-first order places ahead of Zeta Daily in the first assertion.
        SubsTab.db().getFeedDao().insert(older);
        ((PlumaDb_Impl) SubsTab.db()).getWritableDatabase()
                .execSQL("UPDATE subscriptions SET last_updated = ? WHERE title = ?", new Object[]{1000, SubsTab.FEED});
        MainActivity main = SubsTab.open();

        // A click on the category's title opens its page (CategoryActivity); newest updated first.
        SubsTab.press(main.getWindow().getDecorView(), "Tech", false);
        // The click only records the started intent; the test launches CategoryActivity from it
        // itself.
        Intent next = StartRunner.waitForNextActivity(main);
        assertNotNull("no category screen", next);
        CategoryActivity screen = StartRunner.launch(CategoryActivity.class, next);
        // page is looked up again on each check because it returns null until the fragment is
        // resumed. Two items means that both Tech feeds are loaded.
        StartRunner.settle(() -> page(screen) != null && page(screen).adapter.getItemCount() == 2, 5_000);
        assertEquals(List.of(SubsTab.FEED, "Zeta Daily"), titles(page(screen)));

        // Its options: sort, oldest updated first.
        screen.findViewById(R.id.action_button).performClick();
        // The category menu sheet's primary button opens the sort menu in the same child fragment
        // manager.
        StartRunner.shown(page(screen).getChildFragmentManager(), CategoryMenuSheet.class).binding.primaryButton.performClick();
        SortMenuFragment sort = StartRunner.shown(page(screen).getChildFragmentManager(), SortMenuFragment.class);
        // firstOption is the choice that the assertions below expect to give oldest updated first:
        // Zeta Daily, then the first feed.
        sort.binding.firstOption.setChecked(true);
        sort.binding.applyButton.performClick();

        StartRunner.settle(() -> titles(page(screen)).get(0).equals("Zeta Daily"), 5_000);
        assertEquals(List.of("Zeta Daily", SubsTab.FEED), titles(page(screen)));
        // The chosen order is also stored on the category's row, found by IdUtils.toId("Tech");
        // the test expects 1 in subscription_sort_order.
        assertEquals(1, StartRunner.count("SELECT subscription_sort_order FROM subscription_category WHERE id = ?", IdUtils.toId("Tech")));
    }

    /**
     * Returns the first SubscriptionsSortLoader that is resumed, or null while none is, so settle
     * conditions check it for null before use.
     */
    private static SubscriptionsSortLoader page(CategoryActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof SubscriptionsSortLoader && f.isResumed()) {
                return (SubscriptionsSortLoader) f;
            }
        }
        return null;
    }

    /**
     * Each adapter item is cast to FeedSettings, and an item of another type would throw
     * ClassCastException. The list keeps the adapter's order, which is what the sort assertions
     * compare.
     */
    private static List<String> titles(SubscriptionsSortLoader page) {
        List<String> titles = new ArrayList<>();
        for (Object item : page.adapter.items) {
            titles.add(((FeedSettings) item).getTitle());
        }
        return titles;
    }
}
