/*
 * Checks that picking an update interval in Settings stores it, schedules a periodic JobScheduler
 * job and cancels refresh work that WorkManager already holds under the same unique name. The test
 * enqueues that earlier work first and blocks until it is in place. It then drives the interval
 * dialog, reads back the preference, the pending job and the state of the earlier work, and
 * finally turns the update switch off and expects the job to be gone.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.test.ext.junit.runners.AndroidJUnit4;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;
import java.util.concurrent.TimeUnit;

import brisarix.android.rss.reader.settings.SettingsMainActivity;
import unnamed.AppContainer;
import unnamed.SettingsFragment;
import unnamed.UpdateIntervalFragment;

/**
 * An update interval chosen in Settings schedules the periodic refresh and cancels the refresh's earlier
 * WorkManager work; the switch cancels it. (Its run, as the system starts it: NewArticleNotificationsTest.)
 */
@RunWith(AndroidJUnit4.class)
public class RefreshScheduleTest {

    @Test
    public void intervalSchedulesPeriodicRefreshAndSwitchCancelsIt() throws Exception {
        SettingsMainActivity settings = StartRunner.openSettings();
        WorkManager work = WorkManager.getInstance(settings);
        // getResult().get() blocks until the enqueue is done, so the later check cannot miss the
        // earlier work.
        work.enqueueUniquePeriodicWork(AppContainer.REFRESH_WORK_NAME, ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(EarlierRefresh.class, 1, TimeUnit.HOURS).build()).getResult().get();
        SettingsFragment screen = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        screen.binding.updateFrequencyRow.performClick();
        UpdateIntervalFragment dialog = StartRunner.shown(settings.getSupportFragmentManager(), UpdateIntervalFragment.class);
        // The slider's first position: the screen shows and stores 30 minutes, and the job runs every 30 minutes.
        dialog.binding.intervalSeekBar.setProgress(0);
        assertEquals("Every 30 minutes", dialog.binding.intervalLabel.getText().toString());
        dialog.binding.actionButton.performClick();
        // 1,800,000 ms is 30 min × 60 s × 1000 ms; the same value is expected as the job's
        // interval below.
        assertEquals(1_800_000L, PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getLong("KEY_UPDATE_INTERVAL", 0));
        JobScheduler scheduler = (JobScheduler) settings.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = scheduler.getPendingJob(AppContainer.JOB_ID_UPDATES);
        assertNotNull("no periodic refresh scheduled", job);
        assertTrue(job.isPeriodic());
        assertEquals(1_800_000L, job.getIntervalMillis());
        List<WorkInfo> earlier = work.getWorkInfosForUniqueWork(AppContainer.REFRESH_WORK_NAME).get();
        // Exactly one entry under the unique name means the interval choice cancelled the earlier
        // work rather than adding more work under that name.
        assertEquals(1, earlier.size());
        assertEquals(WorkInfo.State.CANCELLED, earlier.get(0).getState());

        // One click on the switch is expected to remove the pending job, not just to change how it
        // looks.
        screen.binding.updateSwitch.performClick();
        assertNull("switching updates off kept the schedule", scheduler.getPendingJob(AppContainer.JOB_ID_UPDATES));
    }

    /** The refresh work as an earlier version left it enqueued. */
    public static class EarlierRefresh extends Worker {
        /**
         * WorkManager builds workers by reflection, so the class must be public and static and
         * have this constructor.
         */
        public EarlierRefresh(@NonNull Context context, @NonNull WorkerParameters params) {
            super(context, params);
        }

        @NonNull
        @Override
        public Result doWork() {
            // The test only looks at the work's state, so any result would do here.
            return Result.success();
        }
    }
}
