package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.home.FavoriteFeedsFragment;
import brisarix.android.rss.reader.home.RecentlyReadFragment;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.service.PlumaService;
import stubserver.ReaderStubServer;
import unnamed.HeadlineSource;
import unnamed.HomeFragment;
import unnamed.TopStoriesFragment2;

/**
 * Job 20, the home tab: a pull to refresh fills the top-stories strip from the enabled headline sources' feeds (one
 * pointed at the stand-in, the seeded ones turned off); the favorite feeds and recently read sections list theirs.
 */
@RunWith(AndroidJUnit4.class)
public class HomeTabTest {

    @Test
    public void refreshFillsTheStripAndTheSectionsListTheirs() throws Exception {
        ReaderStubServer server = new ReaderStubServer();
        server.start();
        try {
            Feed feed = StartRunner.storeLocalFeed("A story read yesterday", "A story not read");
            PlumaDb db = PlumaDb.getInstance(Pluma.instance);
            android.database.sqlite.SQLiteDatabase sql = ((PlumaDb_Impl) db).getWritableDatabase();
            sql.execSQL("UPDATE headline_sources SET enabled = 0");
            HeadlineSource source = new HeadlineSource("feed/" + server.baseUrl() + "feeds/rss.xml", 0);
            db.headlineSourceDao().insert(source);
            db.feedDao().insert(new Feed(source.id, source.title, null, source.link, Pluma.instance.getString(R.string.top_stories), 0));
            sql.execSQL("UPDATE subscriptions SET is_favorite = 1 WHERE id = ?", new Object[]{feed.id});
            sql.execSQL("UPDATE articles SET is_read = 1, read_time_stamp = ? WHERE id = ?",
                    new Object[]{System.currentTimeMillis(), "https://example.org/story-0"});

            MainActivity main = StartRunner.launchMain();
            StartRunner.settle(() -> main.getSupportFragmentManager().findFragmentByTag("HomeFragment") != null, 5_000);
            HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
            TopStoriesFragment2 strip = (TopStoriesFragment2) home.getChildFragmentManager().findFragmentById(R.id.top_stories_container);
            RecyclerView stories = strip.topStoriesPagerBinding.recyclerView;

            home.binding.swipeRefresh.setRefreshing(true);
            home.onRefresh(); // what the SwipeRefreshLayout calls on a pull
            JobScheduler scheduler = (JobScheduler) main.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            JobInfo job = scheduler.getPendingJob(103);
            assertNotNull("no top-stories refresh scheduled", job);
            scheduler.cancel(103);
            Robolectric.buildService(PlumaService.class).create().get().onStartJob(new JobParameters(null, null, job.getId(),
                    job.getExtras(), null, null, 0, false, false, false, null, null, null));
            StartRunner.settle(() -> stories.getAdapter() != null && stories.getAdapter().getItemCount() == 2
                    && !home.binding.swipeRefresh.isRefreshing(), 15_000);
            assertEquals(2, stories.getAdapter().getItemCount());
            assertNotNull(StartRunner.findText(stories, "First & item"));
            assertTrue(server.requests().contains("GET /feeds/rss.xml"));
            try (android.database.Cursor c = sql.rawQuery("SELECT COUNT(*) FROM subscriptions WHERE id IN (SELECT id FROM headline_sources"
                    + " WHERE enabled = 0) AND (last_updated > 0 OR sync_error_timestamp > 0)", null)) {
                assertTrue(c.moveToFirst());
                assertEquals("a turned-off source was fetched", 0, c.getInt(0));
            }
            assertFalse("the spinner stays on", home.binding.swipeRefresh.isRefreshing());

            FavoriteFeedsFragment favorites = (FavoriteFeedsFragment) home.getChildFragmentManager().findFragmentById(R.id.favorite_feeds_fragment);
            assertEquals(1, favorites.binding.feedsRecycler.getAdapter().getItemCount());
            assertNotNull(StartRunner.findText(favorites.binding.feedsRecycler, "Example News"));
            RecentlyReadFragment recent = (RecentlyReadFragment) home.getChildFragmentManager().findFragmentById(R.id.recently_read_fragment);
            StartRunner.settle(() -> recent.adapter.getItemCount() == 1, 5_000);
            assertNotNull(StartRunner.findText(recent.binding.recyclerView, "A story read yesterday"));
        } finally {
            server.stop();
        }
    }
}
