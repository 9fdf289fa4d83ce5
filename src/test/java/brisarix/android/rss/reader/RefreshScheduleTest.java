package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.database.Cursor;
import android.preference.PreferenceManager;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.settings.SettingsMainActivity;
import stubserver.ReaderStubServer;
import unnamed.AppContainer;
import unnamed.SettingsFragment;
import unnamed.UpdateIntervalFragment;

/** Job 15: an update interval chosen in Settings schedules the periodic refresh, which fetches the feeds; the switch cancels it. */
@RunWith(AndroidJUnit4.class)
public class RefreshScheduleTest {

    @Test
    public void intervalSchedulesPeriodicRefreshAndSwitchCancelsIt() throws Exception {
        ReaderStubServer server = new ReaderStubServer();
        server.start();
        try {
            SettingsMainActivity settings = StartRunner.openSettings();
            PlumaDb_Impl db = (PlumaDb_Impl) PlumaDb.getInstance(Pluma.instance);
            db.getWritableDatabase().execSQL("DELETE FROM subscriptions");
            String feedId = StartRunner.subscribeStub(server, "feeds/rss.xml", "Stub feed", false);

            SettingsFragment screen = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            screen.binding.updateFrequencyRow.performClick();
            UpdateIntervalFragment dialog = StartRunner.shown(settings.getSupportFragmentManager(), UpdateIntervalFragment.class);
            dialog.binding.intervalSeekBar.setProgress(2);
            dialog.binding.actionButton.performClick();
            assertEquals(7_200_000L, PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getLong("KEY_UPDATE_INTERVAL", 0));
            JobScheduler scheduler = (JobScheduler) settings.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            JobInfo job = scheduler.getPendingJob(AppContainer.JOB_ID_UPDATES);
            assertNotNull("no periodic refresh scheduled", job);
            assertTrue(job.isPeriodic());
            assertEquals(7_200_000L, job.getIntervalMillis());

            // The scheduled run, as the system starts it, fetches the feed.
            StartRunner.runJob(job);
            StartRunner.settle(() -> count(db, feedId) >= 2, 15_000);
            assertEquals(2, count(db, feedId));
            assertTrue(server.requests().contains("GET /feeds/rss.xml"));

            screen.binding.updateSwitch.performClick();
            assertNull("switching updates off kept the schedule", scheduler.getPendingJob(AppContainer.JOB_ID_UPDATES));
        } finally {
            server.stop();
        }
    }

    private static int count(PlumaDb_Impl db, String feedId) {
        try (Cursor c = db.getWritableDatabase().rawQuery("SELECT COUNT(*) FROM articles WHERE channel_id = ?", new String[]{feedId})) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }
}
