/*
 * Covers two sign-in paths through PlumaLoginActivity, both driven by the signIn helper, which
 * fills the form and returns the next started intent. In the first, a local feed, a Tech category
 * linked to it and a favorite article are already in the database, and signing in offers
 * SyncAndMergeActivity. Running the merge posts the category batch, the subscription with its
 * category id and the favorite marker to the stub server. Its action button then schedules a
 * foreground refresh-all job and finishes the screen. During onboarding, signing in from the
 * trending screen goes on to BookmarkPrefsActivity instead.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.onboarding.BookmarkPrefsActivity;
import brisarix.android.rss.reader.onboarding.TrendingPrefsActivity;
import brisarix.android.rss.reader.sync.PlumaLoginActivity;
import brisarix.android.rss.reader.sync.SyncAndMergeActivity;
import unnamed.IdUtils;
import unnamed.StartupRunnable;

/**
 * Signing in with local subscriptions offers the merge, which sends them to the account, then
 * syncs; signing in during onboarding goes on with it.
 */
@RunWith(AndroidJUnit4.class)
public class MergeTest {

    /**
     * Article id the test marks as favorite and then expects among the server's favorite markers.
     */
    private static final String STORY = "https://example.org/story-0";

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void mergeSendsLocalDataThenSyncs() {
        Feed feed = StartRunner.storeLocalFeed("Local story");
        SQLiteDatabase sql = ((PlumaDb_Impl) PlumaDb.getInstance(Pluma.instance)).getWritableDatabase();
        String tech = IdUtils.toId("Tech");
        // The category id comes from IdUtils.toId, and the same id must appear in the
        // subscriptions request. This ties the cross-ref row inserted next to what the merge
        // sends.
        sql.execSQL("INSERT INTO subscription_category (id, category_title) VALUES (?, ?)", new Object[]{tech, "Tech"});
        sql.execSQL("INSERT INTO CategoryFeedCrossRef (feedId, categoryId) VALUES (?, ?)", new Object[]{feed.id, tech});
        sql.execSQL("UPDATE articles SET is_favorite = 1 WHERE id = ?", new Object[]{STORY});

        Intent next = signIn(new Intent(Pluma.instance, PlumaLoginActivity.class).putExtra("KEY_REQUEST_CODE", 0));
        assertNotNull("merge not offered", next);
        assertEquals(SyncAndMergeActivity.class.getName(), next.getComponent().getClassName());

        SyncAndMergeActivity merge = StartRunner.launch(SyncAndMergeActivity.class, next);
        merge.binding.titleText.performClick();
        // The merge finishes asynchronously, so both its done flag and the favorite reaching the
        // server are awaited for up to 15 s.
        StartRunner.settle(() -> merge.binding.done && server.pluma.markers("favorite").contains(STORY), 15_000);
        assertTrue("merge did not finish", merge.binding.done);
        assertNotNull(StartRunner.findText(merge.getWindow().getDecorView(), merge.getString(R.string.all_done)));
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST /pluma/categories/batch") && r.contains("Tech")));
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST /pluma/subscriptions")
                && r.contains(feed.url) && r.contains(tech)));
        assertTrue(server.pluma.markers("favorite").contains(STORY));

        merge.binding.actionButton.performClick();
        JobInfo sync = ((JobScheduler) merge.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(100);
        assertNotNull("no sync after the merge", sync);
        assertEquals("EXTRA_REFRESH_ALL_FOREGROUND", sync.getExtras().getString("KEY_REFRESH_REQUEST"));
        assertTrue(merge.isFinishing());
    }

    @Test
    public void signInDuringOnboardingGoesOnToReadLater() {
        new StartupRunnable(Pluma.instance, 2).run();
        TrendingPrefsActivity trending = StartRunner.launch(TrendingPrefsActivity.class, null);
        // The onboarding sign-in link starts the login screen; that started intent is captured and
        // handed to signIn.
        StartRunner.findText(trending.getWindow().getDecorView(), trending.getString(R.string.onboarding_sign_in)).performClick();
        Intent next = signIn(shadowOf(trending).getNextStartedActivity());
        assertNotNull("sign-in went nowhere", next);
        assertEquals(BookmarkPrefsActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Signs test@example.com in on the sign-in screen login starts; returns the screen it goes on to. */
    private static Intent signIn(Intent login) {
        // The login screen is built from the given intent, so its extras decide where it goes
        // after a successful sign-in.
        PlumaLoginActivity screen = StartRunner.launch(PlumaLoginActivity.class, login);
        StartRunner.signInForm(screen, "test@example.com", "secret");
        // Callers check the component of the returned intent; the next screen itself is never
        // created here.
        return StartRunner.waitForNextActivity(screen);
    }
}
