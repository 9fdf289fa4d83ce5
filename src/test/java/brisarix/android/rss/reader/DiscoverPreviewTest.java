package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.discover.preview.PreviewArticleActivity;
import brisarix.android.rss.reader.discover.preview.PreviewFeedActivity;
import unnamed.DiscoverFragment;
import unnamed.FeedListFragment2;
import unnamed.IdUtils;

/**
 * The add screen (subscriptions tab, add button) previews a found feed and its articles before subscribing
 * from the preview; its topic grid lists a topic's feeds, and Back from them shows the grid again; a search term
 * subscribes a Google News keyword alert.
 */
@RunWith(AndroidJUnit4.class)
public class DiscoverPreviewTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void previewShowsTheFeedAndAnArticleThenSubscribes() {
        DiscoverFragment discover = discover();
        String url = server.baseUrl() + "feeds/rss.xml";
        RecyclerView results = StartRunner.search(discover, url);
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent preview = StartRunner.waitForNextActivity(discover.requireActivity());
        assertEquals(PreviewFeedActivity.class.getName(), preview.getComponent().getClassName());

        // The preview lists the feed's articles, read from the feed itself; one opens in the article pager.
        PreviewFeedActivity feed = StartRunner.launch(PreviewFeedActivity.class, preview);
        StartRunner.settle(() -> feed.feedDetail != null && feed.adapter.getItemCount() == 2, 10_000);
        assertEquals(2, feed.adapter.getItemCount());
        StartRunner.settle(() -> StartRunner.findText(feed.getWindow().getDecorView(), "Second item") != null, 2_000);
        SubsTab.press(feed.getWindow().getDecorView(), "Second item", false);
        PreviewArticleActivity article = StartRunner.launch(PreviewArticleActivity.class, StartRunner.waitForNextActivity(feed));
        assertEquals(2, article.host.adapter.getCount());
        assertEquals(1, article.host.binding.viewPager.getCurrentItem());
        StartRunner.settle(() -> html(article) != null, 5_000);
        assertTrue("the article is not shown: " + html(article), html(article).contains("Second item"));

        // Subscribing from the preview: the chooser's category, then the feed is stored under it.
        feed.findViewById(R.id.subscribe_button).performClick();
        StartRunner.chooseFirstCategory(feed);
        StartRunner.settle(() -> StartRunner.count("SELECT COUNT(*) FROM CategoryFeedCrossRef WHERE feedId = ?", "feed/" + url) == 1, 5_000);
        assertNotNull("not stored", SubsTab.db().getFeedDao().findByFeedId("feed/" + url));
        assertEquals(1, StartRunner.count("SELECT COUNT(*) FROM CategoryFeedCrossRef WHERE feedId = ?", "feed/" + url));
    }

    @Test
    public void topicTileListsTheTopicsFeedsAndBackShowsTheGrid() {
        DiscoverFragment discover = discover();
        String topic = Pluma.instance.getString(R.string.technology);
        RecyclerView grid = discover.getRecyclerView();
        StartRunner.settle(() -> StartRunner.findText(grid, topic) != null, 2_000);
        grid.findContainingViewHolder(StartRunner.findText(grid, topic)).itemView.performClick();
        FeedListFragment2[] list = new FeedListFragment2[1];
        StartRunner.settle(() -> (list[0] = (FeedListFragment2) discover.getParentFragmentManager()
                .findFragmentByTag(FeedListFragment2.class.getSimpleName())) != null && list[0].getView() != null, 5_000);
        assertNotNull("no topic list", list[0]);
        // The topic's feed is a row of the list on screen (stubs/feedhost/feeds/technology.xml).
        RecyclerView rows = list[0].getRecyclerView();
        StartRunner.settle(() -> StartRunner.findText(rows, "Technology stand-in") != null, 10_000);
        assertNotNull("no feed row shown", StartRunner.findText(rows, "Technology stand-in"));

        discover.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        // Back shows the grid as it was: its topics on screen, not an empty search.
        StartRunner.settle(() -> StartRunner.findText(discover.getRecyclerView(), topic) != null, 2_000);
        TextView shown = StartRunner.findText(discover.getRecyclerView(), topic);
        assertTrue("the topic grid is not shown", shown != null && shown.isShown());
        assertFalse("search mode after Back", discover.binding.searchMode);
    }

    @Test
    public void searchTermSubscribesAGoogleNewsKeywordAlert() {
        DiscoverFragment discover = discover();
        StartRunner.search(discover, "solar power");
        StartRunner.settle(() -> "solar power".equals(discover.binding.topicQuery), 2_000);
        assertEquals("solar power", discover.binding.topicQuery);
        discover.binding.subscribeTopicButton.performClick();
        String id = "feed/https://news.google.com/news/rss/headlines?q=solar power";
        String topics = IdUtils.toId(Pluma.instance.getString(R.string.google_news_topics));
        String link = "SELECT COUNT(*) FROM CategoryFeedCrossRef WHERE feedId = ? AND categoryId = ?";
        StartRunner.settle(() -> StartRunner.count(link, id, topics) == 1, 5_000);
        assertEquals("solar power", SubsTab.db().getFeedDao().findByFeedId(id).title);
        assertEquals(1, StartRunner.count(link, id, topics));
        // Google News Topics is the one category holding the alert.
        assertEquals(1, StartRunner.count("SELECT COUNT(*) FROM CategoryFeedCrossRef WHERE feedId = ?", id));
    }

    /** The subscriptions tab's add button opens the add screen. */
    private static DiscoverFragment discover() {
        return StartRunner.openDiscover(StartRunner.launchAfterFirstRun());
    }

    /** The HTML the article pager's current page loaded, or null. */
    private static String html(PreviewArticleActivity activity) {
        Fragment page = (Fragment) activity.host.adapter.instantiateItem(activity.host.binding.viewPager, activity.host.binding.viewPager.getCurrentItem());
        WebView web = page.getView() == null ? null : page.getView().findViewById(R.id.web_view);
        return web == null || shadowOf(web).getLastLoadDataWithBaseURL() == null ? null : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }
}
