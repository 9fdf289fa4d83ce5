package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import brisarix.android.rss.reader.accounts.AddAccountActivity;
import brisarix.android.rss.reader.article.reading.ArticleViewActivity;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.inoreader.api.InoreaderAuthResultActivity;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.service.PlumaService;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import unnamed.ApiClients;
import unnamed.ArticlesFragment;

/**
 * Connect Inoreader from the add-account screen (OAuth at the stand-in, code traded for a token, the
 * user's account), then sync it: the feed subscribed there with its folder, unread counts and its own items; read and
 * starred go both ways, an expired token is refreshed on the way, and a cancelled sync shows as not done. A refused authorization stores nothing.
 */
@RunWith(AndroidJUnit4.class)
public class InoreaderSyncTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void connectThenSyncBothWays() throws Exception {
        File feedFile = StartRunner.addFeedFile(server, "ino-try", "Ino try feed", "Ino newest", "Ino older");
        String feedId = "feed/" + server.baseUrl() + "feeds/ino-try.xml";
        try {
            MainActivity main = StartRunner.launchAfterFirstRun();
            StartRunner.setPaid(true);
            AddAccountActivity add = StartRunner.launch(AddAccountActivity.class, null);
            StartRunner.findText(add.getWindow().getDecorView(), add.getString(R.string.inoreader)).performClick();
            // The browser opens the authorization page, which sends it back to the app's deep link with a code.
            Intent browser = shadowOf(add).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            String location = new OkHttpClient.Builder().followRedirects(false).build()
                    .newCall(new Request.Builder().url(browser.getData().toString()).build()).execute().header("Location");
            Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(location));
            assertEquals(InoreaderAuthResultActivity.class.getName(),
                    main.getPackageManager().resolveActivity(back, 0).activityInfo.name);
            InoreaderAuthResultActivity auth = StartRunner.launch(InoreaderAuthResultActivity.class, back);
            StartRunner.settle(auth::isFinishing, 10_000);
            PlumaDb db = PlumaDb.getInstance(main);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
            String token = prefs.getString("inoreader_access_token", null);
            assertNotNull("no token stored", token);
            StartRunner.settle(() -> "1001".equals(db.accountDao().findByType(1).userId), 5_000);
            Account account = db.accountDao().findByType(1);
            assertTrue(account.isLoggedIn);
            assertEquals("i@example.com", account.email);

            // Subscribed on Inoreader into a folder; the user switches to the account, and the stand-in's token expires.
            ApiClients.getApiService(main).subscribeToFolder(feedId, "user/-/label/Tech").execute();
            StartRunner.switchAccount(main, R.string.inoreader, 1);
            server.inoreader.inoreaderExpireOnce = true;
            StartRunner.runSync(main, 1);
            assertTrue("token not refreshed", !token.equals(prefs.getString("inoreader_access_token", null)));
            assertEquals(List.of("Ino newest", "Ino older"),
                    StartRunner.strings(db, "SELECT title FROM inoreader_articles WHERE feed_id = ? ORDER BY published DESC", feedId));
            assertEquals(List.of("Ino try feed 2"), StartRunner.strings(db, "SELECT title || ' ' || unread_count FROM inoreader_feeds WHERE id = ?", feedId));
            assertEquals(List.of("Tech 2"), StartRunner.strings(db, "SELECT label || ' ' || unread_count FROM inoreader_categories"));
            StartRunner.settle(() -> StartRunner.findText(main.getWindow().getDecorView(), "Ino older") != null, 5_000);
            RecyclerView list = ((ArticlesFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).getRecyclerView();
            assertNotNull("not listed", StartRunner.findText(list, "Ino older"));

            // Read in the app: opening the newest marks it read at Inoreader. Starred at Inoreader: the next sync stars it here.
            String newest = StartRunner.strings(db, "SELECT id FROM inoreader_articles WHERE title = ?", "Ino newest").get(0);
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            StartRunner.launch(ArticleViewActivity.class, StartRunner.waitForNextActivity(main));
            BooleanSupplier sent = () -> server.requests().stream().anyMatch(r -> r.contains("edit-tag?a=user/-/state/com.google/read&i="));
            StartRunner.settle(sent, 5_000);
            assertTrue("not marked read at Inoreader", sent.getAsBoolean());
            ApiClients.getApiService(main).addStar(newest).execute();
            StartRunner.runSync(main, 1);
            assertEquals(List.of("Ino try feed 1"), StartRunner.strings(db, "SELECT title || ' ' || unread_count FROM inoreader_feeds WHERE id = ?", feedId));
            assertEquals(List.of("1 1"), StartRunner.strings(db, "SELECT is_read || ' ' || is_starred FROM inoreader_articles WHERE id = ?", newest));

            // A sync cancelled from the popup while it waits on the stand-in (held here) shows as not done.
            SyncStatusPopupTest.openPopup(main, main.getString(R.string.sync_now)).findViewById(R.id.button_container).performClick();
            synchronized (server) {
                JobScheduler scheduler = (JobScheduler) main.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                JobInfo sync = scheduler.getPendingJob(101);
                PlumaService service = StartRunner.runJob(sync);
                StartRunner.settle(() -> main.syncStatusModel.statusLiveData.getValue().syncing, 5_000);
                SyncStatusPopupTest.openPopup(main, main.getString(R.string.cancel_sync)).findViewById(R.id.button_container).performClick();
                assertNull("sync not cancelled", scheduler.getPendingJob(101));
                service.onStopJob(StartRunner.params(sync));
            }
            StartRunner.settle(() -> !main.syncStatusModel.statusLiveData.getValue().syncing, 10_000);
            View status = SyncStatusPopupTest.openPopup(main, main.getString(R.string.sync_now));
            String cancelled = "Error: " + main.getString(R.string.sync_cancelled);
            StartRunner.settle(() -> StartRunner.findText(status, cancelled) != null, 2_000);
            assertNotNull("cancelled sync not shown", StartRunner.findText(status, cancelled));
        } finally {
            feedFile.delete();
        }
    }

    /** Authorization refused in the browser, or a redirect the app didn't ask for: the screen shows an error; nothing is stored. */
    @Test
    public void refusedAuthorizationStoresNothing() {
        StartRunner.launchAfterFirstRun();
        InoreaderAuthResultActivity auth = StartRunner.launch(InoreaderAuthResultActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("pluma://oauth?error=access_denied&error_description=Refused+by+the+user")));
        assertNotNull(StartRunner.findText(auth.getWindow().getDecorView(), "Refused by the user"));
        assertNull(PreferenceManager.getDefaultSharedPreferences(auth).getString("inoreader_access_token", null));
        assertFalse(PlumaDb.getInstance(auth).accountDao().findByType(1).isLoggedIn);

        // A code that comes back without the state of the app's own request (another app's) is not traded.
        InoreaderAuthResultActivity foreign = StartRunner.launch(InoreaderAuthResultActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("pluma://oauth?code=c9&state=brisarix.android.rss.reader")));
        String failed = foreign.getString(R.string.sign_in_failed);
        StartRunner.settle(() -> foreign.isFinishing() || StartRunner.findText(foreign.getWindow().getDecorView(), failed) != null, 5_000);
        assertNotNull(StartRunner.findText(foreign.getWindow().getDecorView(), failed));
        assertNull(PreferenceManager.getDefaultSharedPreferences(auth).getString("inoreader_access_token", null));
    }
}
