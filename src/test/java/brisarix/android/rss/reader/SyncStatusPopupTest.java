/*
 * Drives the sync status popup, opened from the toolbar's account subtitle, with the app's
 * services pointed at the rule's server. The popup's single button changes with the state:
 * authenticate while the account of type 0 is logged in without a token, sync now once a token is
 * stored, and cancel sync while a job runs. Each sync job is run by StartRunner.runJob while the
 * test holds the server's monitor, keeping the job waiting so the popup sees it syncing. onStopJob
 * is delivered inside that block, and the outcome is checked after the monitor is released.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.service.PlumaService;
import brisarix.android.rss.reader.sync.PlumaLoginActivity;
import unnamed.AppContainer;

/** The sync status popup signs a signed-out own account in again, syncs now, and cancels a running sync (then shown as not done). */
@RunWith(AndroidJUnit4.class)
public class SyncStatusPopupTest {

    /**
     * A new rule per test starts the server, points the API clients at it, and stops it
     * afterwards.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void popupAuthenticatesSyncsAndCancels() {
        MainActivity main = StartRunner.launchAfterFirstRun();
        // The own account was signed in; logging out dropped its token.
        PlumaDb db = PlumaDb.getInstance(Pluma.instance);
        // The update marks the account logged in with no access token stored, which is why the
        // popup first offers to authenticate.
        Account own = db.accountDao().getAccountByType(0);
        own.isLoggedIn = true;
        own.email = "test@example.com";
        db.accountDao().update(own);
        // Waits until the main screen's current account reflects the update before the popup is
        // read.
        StartRunner.settle(() -> main.currentAccount != null && main.currentAccount.isLoggedIn, 5_000);

        View popup = openPopup(main, main.getString(R.string.authenticate));
        popup.findViewById(R.id.button_container).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(PlumaLoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is started with the account's email already filled in.
        assertEquals("test@example.com", login.getStringExtra("KEY_EMAIL_ADDRESS"));

        // commit writes the token synchronously, so the next popup already offers sync now.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("pluma_access_token", "p").commit();
        JobScheduler scheduler = (JobScheduler) main.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        openPopup(main, main.getString(R.string.sync_now)).findViewById(R.id.button_container).performClick();
        // Sync now schedules job 100 with the account type and a refresh-all request in its
        // extras.
        JobInfo sync = scheduler.getPendingJob(100);
        assertNotNull("no sync scheduled", sync);
        assertEquals(0, sync.getExtras().getInt("KEY_ACCOUNT_TYPE", -1));
        assertEquals("EXTRA_REFRESH_ALL", sync.getExtras().getString("KEY_REFRESH_REQUEST"));

        // The sync job runs; while it waits on the stand-in (held here) the popup offers to cancel it, and the system
        // stops the cancelled job. The popup then shows the sync as not done, not as a success.
        synchronized (server) {
            // The job starts inside the block, so it keeps waiting on the server until the block
            // ends.
            PlumaService service = StartRunner.runJob(sync);
            StartRunner.settle(() -> main.syncStatusModel.statusLiveData.getValue() != null
                    && main.syncStatusModel.statusLiveData.getValue().syncing, 5_000);
            openPopup(main, main.getString(R.string.cancel_sync)).findViewById(R.id.button_container).performClick();
            // Cancelling removes the pending job; the next line delivers the stop the system would
            // send for it.
            assertNull("sync not cancelled", scheduler.getPendingJob(100));
            service.onStopJob(StartRunner.params(sync));
        }
        String cancelled = "Error: " + main.getString(R.string.sync_cancelled);
        // The 10 s allows the job to run on once the monitor is released.
        StartRunner.settle(() -> main.syncStatusModel.statusLiveData.getValue() != null
                && !main.syncStatusModel.statusLiveData.getValue().syncing, 10_000);
        View status = openPopup(main, main.getString(R.string.sync_now));
        StartRunner.settle(() -> StartRunner.findText(status, cancelled) != null, 2_000);
        assertNotNull("cancelled sync not shown", StartRunner.findText(status, cancelled));
        // A cancelled sync must show the error text and never "Successful".
        assertNull("cancelled sync shown as a success", StartRunner.findText(status, "Successful"));
    }

    /** The system stopping another of the service's jobs leaves the running sync to finish as a success. */
    @Test
    public void stopOfAnotherJobKeepsTheSync() {
        MainActivity main = StartRunner.launchAfterFirstRun();
        PlumaDb db = PlumaDb.getInstance(Pluma.instance);
        Account own = db.accountDao().getAccountByType(0);
        own.isLoggedIn = true;
        db.accountDao().update(own);
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("pluma_access_token", "p").commit();
        // Schedules the same job 100 that the block below fetches from the scheduler.
        AppContainer.startSync(0, main, "EXTRA_REFRESH_ALL");
        // Built only to give onStopJob the parameters of a different job id for the same service;
        // it is never scheduled.
        JobInfo topStories = new JobInfo.Builder(103, new ComponentName(main, PlumaService.class)).build();
        synchronized (server) {
            PlumaService service = StartRunner.runJob(((JobScheduler) main.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(100));
            StartRunner.settle(() -> main.syncStatusModel.statusLiveData.getValue() != null
                    && main.syncStatusModel.statusLiveData.getValue().syncing, 5_000);
            service.onStopJob(StartRunner.params(topStories));
        }
        // No null check here, since the status was already seen as non-null while syncing.
        StartRunner.settle(() -> !main.syncStatusModel.statusLiveData.getValue().syncing, 10_000);
        View status = openPopup(main, main.getString(R.string.sync_now));
        StartRunner.settle(() -> StartRunner.findText(status, "Successful") != null, 2_000);
        assertNotNull("sync cancelled by another job's stop", StartRunner.findText(status, "Successful"));
    }

    /** Opens the sync status popup from the toolbar's status line and checks its button reads action. */
    static View openPopup(MainActivity main, String action) {
        // The condition is never true, so this waits out the full 300 ms and lets earlier
        // main-thread work run first.
        StartRunner.settle(() -> false, 300);
        main.findViewById(R.id.main_toolbar).findViewById(R.id.account_subtitle).performClick();
        // The popup is taken as the latest popup window the application has shown.
        View popup = shadowOf(Pluma.instance).getLatestPopupWindow().getContentView();
        assertEquals(action, ((TextView) popup.findViewById(R.id.button_text)).getText().toString());
        return popup;
    }
}
