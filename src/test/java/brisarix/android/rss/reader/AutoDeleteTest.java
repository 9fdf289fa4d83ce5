/*
 * Seeds four stories that differ in age and read state under a freshly subscribed stub feed. It
 * then picks a one-week limit for read stories in Settings, triggers a refresh from the stories
 * tab, and checks what happened to each story. The state helper reduces a row to a short string,
 * or to null when the row is gone, so each expected outcome is a single comparison.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ContentValues;
import android.database.Cursor;
import android.preference.PreferenceManager;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.settings.SettingsMainActivity;
import unnamed.DeleteEntriesFragment;
import unnamed.SettingsFragment;
import unnamed.StoriesFragment;

/** Settings' read-cache choice is stored, and the next refresh archives, then deletes, old read stories. */
@RunWith(AndroidJUnit4.class)
public class AutoDeleteTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000, matching the millisecond
     * time_stamp column.
     */
    private static final long DAY = 86_400_000L;

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void readCacheChoiceIsStoredAndTheRefreshCleansOldReadStories() {
        MainActivity main = StartRunner.launchAfterFirstRun();
        PlumaDb_Impl db = (PlumaDb_Impl) PlumaDb.getInstance(Pluma.instance);
        // Clearing the subscriptions leaves the stub feed as the only one the refresh fetches.
        db.getWritableDatabase().execSQL("DELETE FROM subscriptions");
        String feedId = StartRunner.subscribeStub(server, "feeds/rss.xml", "Stub feed", false);
        // Taken once, so every seeded age is measured from the same instant.
        long now = System.currentTimeMillis();
        long y2020 = 1_577_836_800_000L; // older than the feed's own stories (Nov 2023)
        store(db, feedId, "old-read", y2020, true);
        // Ten days back is past the seven-day limit, but this story ends up archived rather than
        // deleted.
        store(db, feedId, "week-old-read", now - 10 * DAY, true);
        // One day back is inside the week, so the cleanup leaves it alone.
        store(db, feedId, "recent-read", now - DAY, true);
        // Unread and old: this checks that age alone never removes an unread story.
        store(db, feedId, "old-unread", y2020, false);

        // Settings -> delete read stories -> one week -> apply.
        SettingsMainActivity settings = StartRunner.openSettings(main);
        SettingsFragment screen = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Opens the delete-read-stories sheet.
        screen.binding.readCacheContainer.performClick();
        // The condition never holds, so this call only waits out its 300 ms budget while the sheet
        // is shown.
        StartRunner.settle(() -> false, 300);
        // The sheet is found by its tag "oe0"; a null result fails the next assertion with a
        // message.
        DeleteEntriesFragment sheet = (DeleteEntriesFragment) screen.getChildFragmentManager().findFragmentByTag("oe0");
        assertNotNull("the delete-stories sheet is not shown", sheet);
        sheet.binding.radioOneWeek.performClick();
        // Apply stores the radio choice made on the line above; the choice alone is not checked to
        // be stored.
        sheet.binding.applyButton.performClick();
        StartRunner.settle(() -> false, 300);
        // The fallback 4 would only come back if nothing were stored, so reading 7 proves that
        // apply wrote the key.
        assertEquals(7, PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getInt("KEY_DELETE_READ_STORIES", 4));
        // The settings row's label must follow the stored choice.
        assertEquals("After 1 week", screen.binding.deleteReadButton.getText().toString());

        // The next refresh of the local feed (a pull on the stories tab) runs the cleanup.
        main.selectTab(R.id.tab_stories);
        StartRunner.settle(() -> false, 300);
        // Selecting the stories tab swaps this fragment into fragment_container.
        StoriesFragment stories = (StoriesFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Calls the same handler a swipe-to-refresh gesture would.
        stories.onRefresh();
        StartRunner.runJob(100);
        // Done means the old read row is gone and the refresh spinner has stopped; up to 15 s are
        // allowed for the fetch and cleanup.
        StartRunner.settle(() -> state(db, "old-read") == null && !stories.binding.swipeRefresh.isRefreshing(), 15_000);

        assertEquals(null, state(db, "old-read"));            // read, past the week and gone from the feed: deleted
        assertEquals("read,archived", state(db, "week-old-read")); // read, past the week: hidden, kept while the feed may list it
        assertEquals("read", state(db, "recent-read"));
        assertEquals("unread", state(db, "old-unread"));       // unread stories: never (the default)
    }

    private static void store(PlumaDb_Impl db, String feedId, String id, long time, boolean read) {
        ContentValues values = new ContentValues();
        values.put("id", "https://example.org/" + id);
        values.put("title", id);
        values.put("channel_id", feedId);
        values.put("time_stamp", time);
        values.put("is_read", read ? 1 : 0);
        db.getWritableDatabase().insert("articles", null, values);
    }

    /**
     * Example: is_read 1 and is_archived 1 give "read,archived", is_read 0 and is_archived 0 give
     * "unread", and no row gives null. try-with-resources closes the cursor on every path.
     */
    private static String state(PlumaDb_Impl db, String id) {
        try (Cursor c = db.getWritableDatabase().rawQuery("SELECT is_read, is_archived FROM articles WHERE id = ?",
                new String[]{"https://example.org/" + id})) {
            return !c.moveToFirst() ? null : (c.getInt(0) == 1 ? "read" : "unread") + (c.getInt(1) == 1 ? ",archived" : "");
        }
    }
}
