package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.api.ApiEndpoints;
import brisarix.android.rss.reader.api.PlumaRestService;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.main.MainActivity;
import stubserver.ReaderStubServer;
import unnamed.StoriesFragment;

/**
 * Job 6, the own account's sync both ways, and job 10, its sync-complete broadcast ending the open
 * list's refresh; then a failed sync, shown in the sync status popup.
 */
@RunWith(AndroidJUnit4.class)
public class OwnSyncTest {

    private final ReaderStubServer server = new ReaderStubServer();
    private SQLiteDatabase sql;

    @Before
    public void signedIn() throws Exception {
        server.start();
        System.setProperty(ApiEndpoints.PROPERTY, server.baseUrl());
        StartRunner.storeLocalFeed("Local story");
        sql = ((PlumaDb_Impl) PlumaDb.getInstance(Pluma.instance)).getWritableDatabase();
        sql.execSQL("UPDATE articles SET is_read = 1, read_time_stamp = 1700000000000 WHERE id = 'https://example.org/story-0'");
        StartRunner.signIn();
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty(ApiEndpoints.PROPERTY);
        PlumaRestService.invalidateApi();
        server.stop();
    }

    @Test
    public void pullSyncsBothWaysIntoTheOpenList() {
        // Another device of the user subscribed to the stand-in's feed and starred its first story.
        String feedUrl = server.baseUrl() + "feeds/rss.xml";
        server.pluma.subscribe(feedUrl);
        server.pluma.mark("favorite", server.baseUrl() + "pages/1.html");
        MainActivity main = launchMain();
        main.selectTab(R.id.tab_stories);
        StartRunner.settle(() -> false, 300);
        StoriesFragment stories = (StoriesFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView list = stories.getRecyclerView();
        int before = list.getAdapter().getItemCount();
        stories.onRefresh();
        StartRunner.runJob(100);
        StartRunner.settle(() -> list.getAdapter().getItemCount() == before + 2 && !stories.binding.swipeRefresh.isRefreshing()
                && server.pluma.markers("read").contains("https://example.org/story-0"), 15_000);

        assertEquals("Stub feed", scalar("SELECT title FROM subscriptions WHERE id = ?", "feed/" + feedUrl));
        assertEquals("2", scalar("SELECT COUNT(*) FROM articles WHERE channel_id = ?", "feed/" + feedUrl));
        assertEquals("1", scalar("SELECT is_favorite FROM articles WHERE id = ?", server.baseUrl() + "pages/1.html"));
        assertTrue(server.pluma.markers("read").contains("https://example.org/story-0"));
        assertEquals(Long.valueOf(1700000000000L), server.pluma.readTimes().get("https://example.org/story-0"));
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST /pluma/subscriptions") && r.contains("feeds.example.org")));
        assertEquals(before + 2, list.getAdapter().getItemCount());
        assertFalse("spinner still on after the sync", stories.binding.swipeRefresh.isRefreshing());
    }

    @Test
    public void failedSyncShowsInThePopup() {
        server.pluma.plumaFailSync = true;
        MainActivity main = launchMain();
        SyncStatusPopupTest.openPopup(main, main.getString(R.string.sync_now)).findViewById(R.id.button_container).performClick();
        StartRunner.runJob(100);
        String error = "Error: The sync service is unavailable";
        StartRunner.settle(() -> error.equals(main.syncStatusModel.statusLiveData.getValue() == null ? null
                : main.syncStatusModel.statusLiveData.getValue().message), 15_000);
        View popup = SyncStatusPopupTest.openPopup(main, main.getString(R.string.sync_now));
        StartRunner.settle(() -> StartRunner.findText(popup, error) != null, 2_000);
        assertNotNull("error not shown", StartRunner.findText(popup, error));
        assertEquals("The sync service is unavailable", scalar("SELECT syncError FROM accounts WHERE id = 0"));
    }

    private static MainActivity launchMain() {
        SplashActivity splash = StartRunner.launch(SplashActivity.class, null);
        Intent next = StartRunner.waitForNextActivity(splash);
        return StartRunner.launch(MainActivity.class, next);
    }

    private String scalar(String query, String... args) {
        try (Cursor c = sql.rawQuery(query, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
