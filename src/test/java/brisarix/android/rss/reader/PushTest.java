/*
 * Feeds PlumaFCMService data messages built like Firebase deliveries and checks their effects in
 * the articles table and in JobScheduler. A markRead from another request_id marks the story read.
 * One whose request_id equals ApiConstants.requestId leaves it unchanged, and addSubscription
 * schedules job 100 carrying EXTRA_REFRESH_ALL. The order matters: the ignored markUnread is only
 * meaningful once the story is already read.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Bundle;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import brisarix.android.rss.reader.service.PlumaFCMService;
import unnamed.ApiConstants;

/** A push from the own server applies another device's marker to the article, or refreshes. */
@RunWith(AndroidJUnit4.class)
public class PushTest {

    private static final String STORY = "https://example.org/story-0";
    /**
     * Selects one article's is_read by id; StartRunner.count compares it with 1 or 0.
     */
    private static final String IS_READ = "SELECT is_read FROM articles WHERE id = ?";

    @Test
    public void pushAppliesMarkerOrRefreshes() {
        StartRunner.storeLocalFeed("Pushed story");
        StartRunner.signIn();
        // Launches the splash screen and waits until it starts the next activity, so app startup
        // has run before the service is created.
        StartRunner.waitForNextActivity(StartRunner.launch(SplashActivity.class, null));
        // create() runs the service's onCreate, as the system would before delivering messages.
        PlumaFCMService push = Robolectric.buildService(PlumaFCMService.class).create().get();

        // ids is a JSON array string holding the story's URL, which is the article id.
        push.onMessageReceived(message("other-device", "markRead", "[\"" + STORY + "\"]"));
        StartRunner.settle(() -> StartRunner.count(IS_READ, STORY) == 1, 5_000);
        assertEquals(1, StartRunner.count(IS_READ, STORY));

        // The echo of this device's own change is left alone.
        push.onMessageReceived(message(ApiConstants.requestId, "markUnread", "[\"" + STORY + "\"]"));
        // There is nothing to wait for, so the full 500 ms elapse. The story must still be read
        // afterwards.
        StartRunner.settle(() -> false, 500);
        assertEquals(1, StartRunner.count(IS_READ, STORY));

        JobScheduler scheduler = (JobScheduler) Pluma.instance.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // No job 100 is pending beforehand, so the one found later comes from the push.
        assertNull(scheduler.getPendingJob(100));
        push.onMessageReceived(message("other-device", "addSubscription", null));
        StartRunner.settle(() -> scheduler.getPendingJob(100) != null, 5_000);
        JobInfo refresh = scheduler.getPendingJob(100);
        assertNotNull("push started no refresh", refresh);
        // The job's extras carry the refresh request the push asked for.
        assertEquals("EXTRA_REFRESH_ALL", refresh.getExtras().getString("KEY_REFRESH_REQUEST"));
    }

    /** A data message as Firebase Messaging delivers it (the intent's extras). */
    private static RemoteMessage message(String requestId, String action, String ids) {
        // The bundle mirrors a delivery intent's extras. from and google.message_id give
        // RemoteMessage its sender and id, and the action in the id keeps each message's id
        // distinct.
        Bundle extras = new Bundle();
        extras.putString("from", "1234567890");
        extras.putString("google.message_id", "0:" + action);
        extras.putString("request_id", requestId);
        extras.putString("type", "articles");
        extras.putString("action", action);
        // ids is omitted for actions that name no articles, such as addSubscription.
        if (ids != null) {
            extras.putString("ids", ids);
        }
        return new RemoteMessage(extras);
    }
}
