/*
 * Checks that a pull to refresh on the stories tab schedules a refresh job, and that running that
 * job fetches the stub server's RSS feed into the articles table and the list. The test deletes
 * the seeded subscriptions and subscribes only the stub feed. It then shows the tab, calls
 * onRefresh directly, runs job 100, and waits for two list rows and a stopped spinner. Job 100
 * must be absent both before the pull and after the reload, so neither showing the list nor the
 * refreshed data may start another refresh.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.job.JobScheduler;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.main.MainActivity;
import unnamed.StoriesFragment;

/** Pull to refresh on the stories tab fetches a local feed (from the stand-in) into the stories list. */
@RunWith(AndroidJUnit4.class)
public class LocalRefreshTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void pullToRefreshFetchesTheLocalFeedIntoStories() {
        MainActivity main = StartRunner.launchAfterFirstRun();
        PlumaDb_Impl db = (PlumaDb_Impl) PlumaDb.getInstance(Pluma.instance);
        // The seeded top-stories feeds live on real hosts: the user's only feed here is the stand-in's.
        db.getWritableDatabase().execSQL("DELETE FROM subscriptions");
        String url = server.baseUrl() + "feeds/rss.xml";
        StartRunner.subscribeStub(server, "feeds/rss.xml", "Stub feed", false);

        main.selectTab(R.id.tab_stories);
        // The supplier is always false, so this waits out the full 300 ms and lets the tab's
        // loading settle before the job check.
        StartRunner.settle(() -> false, 300);
        StoriesFragment stories = (StoriesFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        JobScheduler scheduler = (JobScheduler) main.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertNull("showing the list started a refresh", scheduler.getPendingJob(100));
        stories.onRefresh(); // what the SwipeRefreshLayout calls on a pull

        StartRunner.runJob(100);
        RecyclerView list = stories.getRecyclerView();
        // Both conditions are awaited together, since the rows can arrive before the spinner is
        // turned off.
        StartRunner.settle(() -> list.getAdapter().getItemCount() >= 2 && !stories.binding.swipeRefresh.isRefreshing(), 15_000);
        assertEquals(2, StartRunner.count("SELECT COUNT(*) FROM articles WHERE channel_id = ?", "feed/" + url));
        assertTrue(server.requests().contains("GET /feeds/rss.xml"));
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse("spinner still on after the sync", stories.binding.swipeRefresh.isRefreshing());
        assertNull("the reload started another refresh", scheduler.getPendingJob(100));
    }
}
