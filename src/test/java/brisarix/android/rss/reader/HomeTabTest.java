package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.Feed;
import unnamed.HeadlineSource;
import unnamed.HomeFragment;
import unnamed.TopStoriesFragment2;

/**
 * The home tab: a pull to refresh fills the top-stories strip from the enabled headline sources' feeds (one
 * pointed at the stand-in, the seeded ones turned off). Its other sections: FeedMenuTest (favorite feeds) and
 * RecentlyReadTest.
 */
@RunWith(AndroidJUnit4.class)
public class HomeTabTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void refreshFillsTheStripFromTheEnabledSources() {
        StartRunner.seed();
        standInSource(server);

        MainActivity main = StartRunner.launchMain();
        HomeFragment home = pullToRefresh(main);
        RecyclerView stories = ((TopStoriesFragment2) home.getChildFragmentManager().findFragmentById(R.id.top_stories_container))
                .topStoriesPagerBinding.recyclerView;
        assertEquals(2, stories.getAdapter().getItemCount());
        assertNotNull(StartRunner.findText(stories, "First & item"));
        assertTrue(server.requests().contains("GET /feeds/rss.xml"));
        assertEquals("a turned-off source was fetched", 0, StartRunner.count("SELECT COUNT(*) FROM subscriptions WHERE id IN"
                + " (SELECT id FROM headline_sources WHERE enabled = ?) AND (last_updated > 0 OR sync_error_timestamp > 0)", 0));
        assertFalse("the spinner stays on", home.binding.swipeRefresh.isRefreshing());
    }

    /** Turns the seeded headline sources off and adds one on the stand-in's feeds/rss.xml (two stories). */
    static void standInSource(StubServerRule server) {
        PlumaDb db = PlumaDb.getInstance(Pluma.instance);
        ((PlumaDb_Impl) db).getWritableDatabase().execSQL("UPDATE headline_sources SET enabled = ?", new Object[]{0});
        HeadlineSource source = new HeadlineSource("feed/" + server.baseUrl() + "feeds/rss.xml", 0);
        db.headlineSourceDao().insert(source);
        db.feedDao().insert(new Feed(source.id, source.title, null, source.link, Pluma.instance.getString(R.string.top_stories), 0));
    }

    /** Pulls main's home tab to refresh and runs the refresh job; the home tab once its strip shows both stories. */
    static HomeFragment pullToRefresh(MainActivity main) {
        StartRunner.settle(() -> main.getSupportFragmentManager().findFragmentByTag("HomeFragment") != null, 5_000);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        TopStoriesFragment2 strip = (TopStoriesFragment2) home.getChildFragmentManager().findFragmentById(R.id.top_stories_container);
        RecyclerView stories = strip.topStoriesPagerBinding.recyclerView;

        home.binding.swipeRefresh.setRefreshing(true);
        home.onRefresh(); // what the SwipeRefreshLayout calls on a pull
        StartRunner.runJob(103);
        StartRunner.settle(() -> stories.getAdapter() != null && stories.getAdapter().getItemCount() == 2
                && !home.binding.swipeRefresh.isRefreshing(), 15_000);
        return home;
    }
}
