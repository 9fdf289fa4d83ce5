package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.api.ApiEndpoints;
import brisarix.android.rss.reader.api.PlumaRestService;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.sync.PlumaLoginActivity;
import brisarix.android.rss.reader.sync.SyncAndMergeActivity;
import stubserver.ReaderStubServer;
import unnamed.IdUtils;

/** Job 5: signing in with local subscriptions offers the merge, which sends them to the account, then syncs. */
@RunWith(AndroidJUnit4.class)
public class MergeTest {

    @Test
    public void mergeSendsLocalDataThenSyncs() throws Exception {
        ReaderStubServer server = new ReaderStubServer();
        server.start();
        System.setProperty(ApiEndpoints.PROPERTY, server.baseUrl());
        PlumaRestService.invalidateApi();
        try {
            Feed feed = StartRunner.storeLocalFeed("Local story");
            SQLiteDatabase sql = ((PlumaDb_Impl) PlumaDb.getInstance(Pluma.instance)).getWritableDatabase();
            String tech = IdUtils.toId("Tech");
            sql.execSQL("INSERT INTO subscription_category (id, category_title) VALUES (?, 'Tech')", new Object[]{tech});
            sql.execSQL("INSERT INTO CategoryFeedCrossRef (feedId, categoryId) VALUES (?, ?)", new Object[]{feed.id, tech});
            sql.execSQL("UPDATE articles SET is_favorite = 1 WHERE id = 'https://example.org/story-0'");

            PlumaLoginActivity login = StartRunner.launch(PlumaLoginActivity.class,
                    new Intent(Pluma.instance, PlumaLoginActivity.class).putExtra("KEY_REQUEST_CODE", 0));
            View form = login.getWindow().getDecorView();
            ((TextView) StartRunner.findTextOrHint(form, login.getString(R.string.w5a_email_hint))).setText("test@example.com");
            ((TextView) StartRunner.findTextOrHint(form, login.getString(R.string.w5a_password_hint))).setText("secret");
            StartRunner.findText(login.findViewById(R.id.fragment_container), login.getString(R.string.w5a_sign_in_button)).performClick();
            Intent next = StartRunner.waitForNextActivity(login);
                assertNotNull("merge not offered", next);
            assertEquals(SyncAndMergeActivity.class.getName(), next.getComponent().getClassName());

            SyncAndMergeActivity merge = StartRunner.launch(SyncAndMergeActivity.class, next);
            merge.binding.titleText.performClick();
            StartRunner.settle(() -> merge.binding.done && server.pluma.markers("favorite").contains("https://example.org/story-0"), 15_000);
            assertTrue("merge did not finish", merge.binding.done);
            assertNotNull(StartRunner.findText(merge.getWindow().getDecorView(), merge.getString(R.string.all_done)));
            assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST /pluma/categories/batch") && r.contains("Tech")));
            assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST /pluma/subscriptions")
                    && r.contains(feed.url) && r.contains(tech)));
            assertTrue(server.pluma.markers("favorite").contains("https://example.org/story-0"));

            merge.binding.actionButton.performClick();
            JobInfo sync = ((JobScheduler) merge.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(100);
            assertNotNull("no sync after the merge", sync);
            assertEquals("EXTRA_REFRESH_ALL_FOREGROUND", sync.getExtras().getString("KEY_REFRESH_REQUEST"));
            assertTrue(merge.isFinishing());
        } finally {
            System.clearProperty(ApiEndpoints.PROPERTY);
            PlumaRestService.invalidateApi();
            server.stop();
        }
    }
}
