package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import brisarix.android.rss.reader.api.ApiEndpoints;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.settings.SettingsMainActivity;
import stubserver.ReaderStubServer;
import unnamed.InstapaperApiProvider;
import unnamed.InstapaperArticlesFragment;
import unnamed.ReaderSettings;

/** Job 45: connect Instapaper from Settings (xAuth, signed requests), the Instapaper tab lists, add from the reader, archive. */
@RunWith(AndroidJUnit4.class)
public class InstapaperTest {

    @Test
    public void connectListAddAndArchive() throws Exception {
        ReaderStubServer server = new ReaderStubServer();
        server.start();
        System.setProperty(ApiEndpoints.PROPERTY, server.baseUrl());
        System.setProperty("reader.secret.instapaper.key", server.instapaper.consumerKey);
        System.setProperty("reader.secret.instapaper.secret", server.instapaper.consumerSecret);
        InstapaperApiProvider.api = null;
        try {
            String kept = "Kept in Instapaper";
            String story = "A story for Instapaper";
            long listed = server.instapaper.save("https://example.org/kept", kept).get("bookmark_id").getAsLong();
            StartRunner.storeLocalFeed(story);
            StartRunner.setPaid(true);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Pluma.instance);

            // Settings (the main menu's item) -> Instapaper: the sign-in dialog trades name and password for a token.
            SettingsMainActivity settings = StartRunner.openSettings(StartRunner.launchMain());
            settings.findViewById(R.id.bookmark_instapaper).performClick();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            ((TextView) StartRunner.findHint(dialog.getWindow().getDecorView(), settings.getString(R.string.instapaper_email))).setText("reader@example.org");
            ((TextView) StartRunner.findHint(dialog.getWindow().getDecorView(), settings.getString(R.string.instapaper_password))).setText("secret");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            StartRunner.settle(() -> ReaderSettings.getPrimaryReadLaterMode() == 2, 10_000);
            assertEquals("it1", prefs.getString("instapaper_auth_token", null));
            assertEquals("is1", prefs.getString("instapaper_auth_token_secret", null));
            assertEquals("Instapaper becomes the primary target", 2, ReaderSettings.getPrimaryReadLaterMode());

            // The next start shows the Instapaper tab, which lists the user's bookmarks (signed with the token).
            MainActivity main = StartRunner.launchMain();
            main.mainLayout.navigationView.setSelectedItemId(R.id.tab_instapaper);
            StartRunner.settle(() -> StartRunner.findText(main.getWindow().getDecorView(), kept) != null, 10_000);
            assertNotNull("the Instapaper tab does not list the bookmark", StartRunner.findText(main.getWindow().getDecorView(), kept));

            // Add from the reader's menu: bookmarked at Instapaper and stored.
            StartRunner.openArticleMenu(main, story, 1).binding.instapaperButton.performClick();
            PlumaDb_Impl db = (PlumaDb_Impl) PlumaDb.getInstance(Pluma.instance);
            StartRunner.settle(() -> urls(db).contains("https://example.org/story-0"), 10_000);
            assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST /instapaper/api/1/bookmarks/add")
                    && r.contains("url=https%3A%2F%2Fexample.org%2Fstory-0")));
            assertTrue(urls(db).contains("https://example.org/story-0"));

            // Archive from the tab (what a row swipe calls): archived at Instapaper, gone from the tab.
            main.mainLayout.navigationView.setSelectedItemId(R.id.tab_instapaper);
            StartRunner.settle(() -> StartRunner.findText(main.getWindow().getDecorView(), kept) != null, 10_000);
            InstapaperArticlesFragment tab = (InstapaperArticlesFragment) main.getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container);
            tab.removeItem(StartRunner.position(tab.getRecyclerView(), kept));
            StartRunner.settle(() -> Boolean.TRUE.equals(server.instapaper.archived(listed))
                    && StartRunner.findText(tab.getRecyclerView(), kept) == null, 10_000);
            assertEquals(Boolean.TRUE, server.instapaper.archived(listed));
            assertNull(StartRunner.findText(tab.getRecyclerView(), kept));
        } finally {
            System.clearProperty(ApiEndpoints.PROPERTY);
            System.clearProperty("reader.secret.instapaper.key");
            System.clearProperty("reader.secret.instapaper.secret");
            InstapaperApiProvider.api = null;
            server.stop();
        }
    }

    private static String urls(PlumaDb_Impl db) {
        StringBuilder urls = new StringBuilder();
        try (Cursor c = db.getWritableDatabase().rawQuery("SELECT url FROM instapaper_articles", null)) {
            while (c.moveToNext()) {
                urls.append(c.getString(0)).append('\n');
            }
        }
        return urls.toString();
    }
}
