package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.settings.SettingsMainActivity;
import unnamed.InstapaperArticlesFragment;
import unnamed.ReaderSettings;

/** Connect Instapaper from Settings (xAuth, signed requests), the Instapaper tab lists, add from the reader (listed by the page's title), archive. */
@RunWith(AndroidJUnit4.class)
public class InstapaperTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void connectListAddAndArchive() {
        System.setProperty("reader.secret.instapaper.key", server.instapaper.consumerKey);
        System.setProperty("reader.secret.instapaper.secret", server.instapaper.consumerSecret);
        try {
            String kept = "Kept in Instapaper";
            long listed = server.instapaper.save("https://example.org/kept", kept).get("bookmark_id").getAsLong();
            StartRunner.storeLocalFeed("A story for Instapaper");
            StartRunner.setPaid(true);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Pluma.instance);

            // Settings (the main menu's item) -> Instapaper: the sign-in dialog trades name and password for a token.
            SettingsMainActivity settings = StartRunner.openSettings(StartRunner.launchMain());
            settings.findViewById(R.id.bookmark_instapaper).performClick();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            StartRunner.type(dialog.getWindow().getDecorView(), settings.getString(R.string.instapaper_email), "reader@example.org");
            StartRunner.type(dialog.getWindow().getDecorView(), settings.getString(R.string.instapaper_password), "secret");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            StartRunner.settle(() -> ReaderSettings.getPrimaryReadLaterMode() == 2, 10_000);
            assertEquals("it1", prefs.getString("instapaper_auth_token", null));
            assertEquals("is1", prefs.getString("instapaper_auth_token_secret", null));
            assertEquals("Instapaper becomes the primary target", 2, ReaderSettings.getPrimaryReadLaterMode());

            // The next start shows the Instapaper tab, which lists the user's bookmarks (signed with the token).
            MainActivity main = StartRunner.launchMain();
            StartRunner.showTab(main, R.id.tab_instapaper, kept);
            assertNotNull("the Instapaper tab does not list the bookmark", StartRunner.findText(main.getWindow().getDecorView(), kept));

            // Add from the reader's menu: bookmarked at Instapaper and stored.
            StartRunner.readerMenu(StartRunner.openReader(main, 0)).binding.instapaperButton.performClick();
            String url = server.baseUrl() + "pages/1.html?story=0";
            StartRunner.settle(() -> urls().contains(url), 10_000);
            assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST /instapaper/api/1/bookmarks/add")
                    && r.contains("url=" + URLEncoder.encode(url, StandardCharsets.UTF_8))));
            assertTrue(urls().contains(url));

            // The tab lists it by its page's title (Instapaper reads it from the page, which the stand-in's feed host serves).
            InstapaperArticlesFragment tab = (InstapaperArticlesFragment) StartRunner.showTab(main, R.id.tab_instapaper, "Stub page");
            assertNotNull("the added bookmark is not listed by its page's title", StartRunner.findText(tab.getRecyclerView(), "Stub page"));
            // The tab's own list request may still be out; its answer, read before the archive, would list the row again.
            StartRunner.settle(() -> !tab.binding.refreshLayout.isRefreshing(), 10_000);

            // Archive from the tab (what a row swipe calls): archived at Instapaper, gone from the tab.
            tab.removeItem(StartRunner.position(tab.getRecyclerView(), kept));
            StartRunner.settle(() -> Boolean.TRUE.equals(server.instapaper.archived(listed))
                    && StartRunner.findText(tab.getRecyclerView(), kept) == null, 10_000);
            assertEquals(Boolean.TRUE, server.instapaper.archived(listed));
            assertNull(StartRunner.findText(tab.getRecyclerView(), kept));
        } finally {
            System.clearProperty("reader.secret.instapaper.key");
            System.clearProperty("reader.secret.instapaper.secret");
        }
    }

    private static List<String> urls() {
        return StartRunner.strings(PlumaDb.getInstance(Pluma.instance), "SELECT url FROM instapaper_articles");
    }
}
