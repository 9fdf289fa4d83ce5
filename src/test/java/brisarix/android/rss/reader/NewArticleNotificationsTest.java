/*
 * Runs the periodic update job, as scheduled through AppContainer, against two stub feeds, one
 * muted and one not, and inspects what the shadow notification manager received. The notification
 * with id 9173 must carry the new-updates title and open MainActivity. Among the non-summary
 * notifications exactly one may exist: it is titled after the unmuted feed and has text. Its
 * content intent builds a back stack from MainActivity to FeedActivity for that subscription.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;
import java.util.stream.Collectors;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.subscriptions.FeedActivity;
import unnamed.AppContainer;

/** A background refresh that stores new articles posts one notification a feed (opening FeedActivity) and their summary (MainActivity); a muted feed posts none. */
@RunWith(AndroidJUnit4.class)
public class NewArticleNotificationsTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void backgroundRefreshNotifiesEachUnmutedFeedAndTheSummary() {
        MainActivity main = StartRunner.launchAfterFirstRun();
        ((PlumaDb_Impl) PlumaDb.getInstance(Pluma.instance)).getWritableDatabase().execSQL("DELETE FROM subscriptions");
        StartRunner.subscribeStub(server, "feeds/atom.xml", "Stub atom", true);
        String rssId = StartRunner.subscribeStub(server, "feeds/rss.xml", "Stub feed", false);

        // The periodic refresh as Settings schedules it, run as the system runs it.
        AppContainer.scheduleUpdates(main, 3_600_000L, true);
        JobScheduler scheduler = (JobScheduler) main.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        StartRunner.runJob(scheduler.getPendingJob(AppContainer.JOB_ID_UPDATES));
        ShadowNotificationManager notifications = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE));
        // The wait ends once the summary exists; the per-feed notifications are read right after.
        StartRunner.settle(() -> notifications.getNotification(9173) != null, 15_000);

        Notification summary = notifications.getNotification(9173);
        assertNotNull("no summary posted", summary);
        assertEquals(main.getString(R.string.new_updates), summary.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(MainActivity.class.getName(), shadowOf(summary.contentIntent).getSavedIntent().getComponent().getClassName());

        // The group-summary flag separates the summary from the per-feed entries, so the filter
        // keeps only feed notifications.
        List<Notification> feeds = notifications.getAllNotifications().stream()
                .filter(n -> (n.flags & Notification.FLAG_GROUP_SUMMARY) == 0).collect(Collectors.toList());
        assertEquals("one notification for the unmuted feed only", 1, feeds.size());
        Notification feed = feeds.get(0);
        assertEquals("Stub feed", feed.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(feed.extras.getCharSequence(Notification.EXTRA_TEXT).length() > 0);
        // The content intent holds a stack of intents: the first is MainActivity, so backing out
        // of the feed screen lands in the app, and the last is the one shown.
        Intent[] stack = shadowOf(feed.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), stack[0].getComponent().getClassName());
        Intent open = stack[stack.length - 1];
        assertEquals(FeedActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(rssId, open.getStringExtra(FeedActivity.KEY_SUBSCRIPTION_ID));
    }
}
