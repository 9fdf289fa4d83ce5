/*
 * Drives the Pocket integration end to end against the stub server: a request token kept in
 * default SharedPreferences, a browser approval step whose redirect goes to
 * PocketAuthResultActivity, then the Pocket tab listing, saving from the reader, and archiving.
 * The steps share state through those preferences, ReaderSettings and the pocket_articles table,
 * so their order is required. The access token must be stored before the tab can list items, and
 * the saved URL must be in pocket_articles before the archive step checks that it survives.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.integrations.pocket.PocketAuthResultActivity;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.settings.SettingsMainActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.PocketArticlesFragment;
import unnamed.ReaderSettings;

/** Connect Pocket from Settings (browser step, redirect, token), the Pocket tab lists, save from the reader, archive. */
@RunWith(AndroidJUnit4.class)
public class PocketTest {

    /**
     * JUnit creates a new test instance for each test, so each test gets its own server. Its
     * pocket member is seeded and queried directly, and requests() records what the app sent.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void connectListSaveAndArchive() throws Exception {
        // The key is supplied as a system property for the code under test. The finally block
        // clears it even when an assertion fails, so it cannot reach other tests.
        System.setProperty("reader.secret.pocket.key", "pk");
        try {
            String kept = "Kept in Pocket";
            // Seeds one item at the server before the app connects. Its item_id is kept so its
            // status can be checked after archiving, and its title is the text the Pocket tab must
            // show.
            String listed = server.pocket.save("https://example.org/kept", kept).get("item_id").getAsString();
            StartRunner.storeLocalFeed("A story for Pocket");
            StartRunner.setPaid(true);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Pluma.instance);

            // Settings (the main menu's item) -> Pocket: the request token, then the browser on Pocket's page.
            SettingsMainActivity settings = StartRunner.openSettings(StartRunner.launchMain());
            // With no access token stored yet, this click starts the connect flow. The same click
            // after the token exists (further down) makes Pocket the primary target instead.
            settings.findViewById(R.id.bookmark_pocket).performClick();
            Intent browser = StartRunner.waitForNextActivity(settings);
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            Uri page = browser.getData();
            // The request token the app stored under pocket_code must equal the request_token
            // parameter of the page it opened, which ties the browser step to the stored state.
            assertEquals(prefs.getString("pocket_code", null), page.getQueryParameter("request_token"));
            // The user approves; Pocket sends the browser to the redirect, which the app's manifest routes.
            String location;
            // Redirects are not followed, so the 3xx response's Location header (the app's
            // redirect URI) can be read and delivered as an intent rather than fetched over HTTP.
            try (Response approved = new OkHttpClient.Builder().followRedirects(false).build()
                    .newCall(new Request.Builder().url(page.toString()).build()).execute()) {
                location = approved.header("Location");
            }
            // CATEGORY_BROWSABLE is added as a browser would add it. Resolving the intent proves
            // that the manifest's intent filter routes this URI to PocketAuthResultActivity.
            Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE);
            assertEquals(PocketAuthResultActivity.class.getName(),
                    settings.getPackageManager().resolveActivity(redirect, 0).activityInfo.name);
            PocketAuthResultActivity result = StartRunner.launch(PocketAuthResultActivity.class, redirect);
            // The activity finishes itself once the exchange is done, so isFinishing is the wait
            // condition. The access token and username the server gave are expected in preferences
            // afterwards.
            StartRunner.settle(result::isFinishing, 10_000);
            assertEquals("pa1", prefs.getString("pocket_access_token", null));
            assertEquals("pocketuser", prefs.getString("pocket_username", null));

            // Back in Settings, Pocket becomes the primary target.
            settings.findViewById(R.id.bookmark_pocket).performClick();
            // settle polls until mode 1 is reported or 2,000 ms pass. The assert repeats the check
            // so that a timeout fails visibly.
            StartRunner.settle(() -> ReaderSettings.getPrimaryReadLaterMode() == 1, 2_000);
            assertEquals(1, ReaderSettings.getPrimaryReadLaterMode());

            // The next start shows the Pocket tab, which lists the user's items.
            MainActivity main = StartRunner.launchMain();
            // showTab returns once the tab shows the seeded title, so the following assertion
            // checks the RecyclerView rather than the timing.
            PocketArticlesFragment list = (PocketArticlesFragment) StartRunner.showTab(main, R.id.tab_pocket, kept);
            assertNotNull("the Pocket tab does not list the item", StartRunner.findText(list.getRecyclerView(), kept));

            // Save to Pocket from the reader's menu: the item is added at Pocket and stored.
            StartRunner.readerMenu(StartRunner.openReader(main, 0)).binding.pocketButton.performClick();
            // The URL of the reader's first story as served by the stub server. It must appear
            // UTF-8 URL-encoded in the add request body and as a given_url row.
            String url = server.baseUrl() + "pages/1.html?story=0";
            StartRunner.settle(() -> pocketUrls().contains(url), 10_000);
            assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST /pocket/v3/add")
                    && r.contains("url=" + URLEncoder.encode(url, StandardCharsets.UTF_8))));
            assertTrue(pocketUrls().contains(url));

            // Archive from the Pocket tab (what a row swipe calls): archived at Pocket, gone from the tab.
            PocketArticlesFragment tab = (PocketArticlesFragment) StartRunner.showTab(main, R.id.tab_pocket, kept);
            // removeItem takes the adapter position found by the item's text, just as the swipe
            // callback hands over its position.
            tab.removeItem(StartRunner.position(tab.getRecyclerView(), kept));
            // Both conditions are polled together because the archive call at the server and the
            // row leaving the list can complete at different times.
            StartRunner.settle(() -> "1".equals(server.pocket.status(listed))
                    && StartRunner.findText(tab.getRecyclerView(), kept) == null, 10_000);
            assertEquals("1", server.pocket.status(listed));
            assertNull(StartRunner.findText(tab.getRecyclerView(), kept));
            // Archiving must not delete the earlier saved row, so its URL is still in
            // pocket_articles.
            assertTrue(pocketUrls().contains(url));
        } finally {
            System.clearProperty("reader.secret.pocket.key");
        }
    }

    private static List<String> pocketUrls() {
        // Reads the given_url column of every row, in the order the query returns them.
        return StartRunner.strings(PlumaDb.getInstance(Pluma.instance), "SELECT given_url FROM pocket_articles");
    }
}
