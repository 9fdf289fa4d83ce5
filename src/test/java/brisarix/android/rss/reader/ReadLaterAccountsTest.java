package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.Fragment;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.util.List;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.FeedlyEntriesRequest;
import brisarix.android.rss.reader.model.FeedlySubscriptionRequest;
import stubserver.FeedHost;
import unnamed.ArticleListFragment;
import unnamed.ArticleListFragment6;
import unnamed.FeedlySavedFragment;
import unnamed.ReadLaterMenuFragment;
import unnamed.RequestBuilder;

/** The synced accounts' saved lists: switched to Inoreader or Feedly, the read-later tab lists the saved items; Remove All clears them. */
@RunWith(AndroidJUnit4.class)
public class ReadLaterAccountsTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void inoreaderSavedListListsAndRemovesAll() {
        MainActivity main = StartRunner.launchAfterFirstRun();
        StartRunner.setPaid(false);
        SQLiteDatabase db = ((PlumaDb_Impl) PlumaDb.getInstance(Pluma.instance)).getWritableDatabase();
        // As the Inoreader sign-in and sync leave them: the account signed in, two articles, one kept to read later.
        StartRunner.signedIn(1, "1001", "reader@example.org");
        String saved = "Saved in Inoreader";
        String other = "Only synced";
        for (int i = 0; i < 2; i++) {
            String id = "tag:google.com,2005:reader/item/" + i;
            db.execSQL("INSERT INTO inoreader_articles (id, url, title, crawlTimeMSec, feed_id, feed_title) VALUES (?, ?, ?, ?, ?, ?)",
                    new Object[]{id, "https://example.org/ino-" + i, i == 0 ? saved : other, System.currentTimeMillis(), "feed/1", "Feed"});
            db.execSQL("INSERT INTO inoreader_articles_ext (articleId, read_later) VALUES (?, ?)", new Object[]{id, i == 0 ? 1 : 0});
        }

        // The account popup switches to Inoreader (Pro), whose read-later tab lists the saved item alone.
        Fragment shown = readLaterTabOf(main, R.string.inoreader, 1, saved);
        assertEquals(ArticleListFragment6.class, shown.getClass());
        assertNotNull(StartRunner.findText(shown.getView(), saved));
        assertNull(StartRunner.findText(shown.getView(), other));

        // Its menu's Remove All takes every item off the list.
        removeAll(main, (ArticleListFragment<?>) shown);
        StartRunner.settle(() -> StartRunner.findText(shown.getView(), saved) == null, 5_000);
        assertNull(StartRunner.findText(shown.getView(), saved));
        assertEquals(0, StartRunner.count("SELECT COUNT(*) FROM inoreader_articles_ext WHERE read_later = 1"));
    }

    @Test
    public void feedlySavedListListsAndRemovesAll() throws Exception {
        File feedFile = StartRunner.addFeedFile(server, "feedly-saved", "Saved feed", "Saved at Feedly");
        try {
            MainActivity main = StartRunner.launchAfterFirstRun();
            StartRunner.setPaid(false);
            SQLiteDatabase db = ((PlumaDb_Impl) PlumaDb.getInstance(Pluma.instance)).getWritableDatabase();
            // As the Feedly sign-in and sync leave them: the account signed in, two entries, one saved for later.
            StartRunner.signedIn(2, "f1", "reader@example.org");
            String saved = "Saved in Feedly";
            String other = "Only synced";
            for (int i = 0; i < 2; i++) {
                db.execSQL("INSERT INTO feedly_articles (id, url, title, published, unread, read_later, feed_id, feed_title) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                        new Object[]{"entry-" + i, "https://example.org/feedly-" + i, i == 0 ? saved : other,
                                System.currentTimeMillis(), 1, i == 0 ? 1 : 0, "feed/1", "Feed"});
            }

            // At Feedly, an entry of a subscribed feed is saved too.
            FeedlySubscriptionRequest subscribe = new FeedlySubscriptionRequest();
            subscribe.id = "feed/" + server.baseUrl() + "feeds/feedly-saved.xml";
            RequestBuilder.build(main).addSubscription(subscribe).execute();
            FeedlyEntriesRequest save = new FeedlyEntriesRequest();
            save.action = "markAsSaved";
            save.type = "entries";
            save.entryIds = List.of(FeedHost.entryId(server.files.feed(subscribe.id).getEntries().get(0)));
            RequestBuilder.build(main).withBody(save).execute();

            // Switched to Feedly (Pro), the read-later tab lists the saved entry alone and asks Feedly for its saved stream,
            // whose entry it stores as saved and lists too.
            Fragment shown = readLaterTabOf(main, R.string.feedly, 2, saved);
            assertEquals(FeedlySavedFragment.class, shown.getClass());
            assertNull(StartRunner.findText(shown.getView(), other));
            StartRunner.settle(() -> StartRunner.findText(shown.getView(), "Saved at Feedly") != null, 5_000);
            assertTrue(server.requests().stream().anyMatch(r -> r.contains("streamId=user%2Ff1%2Ftag%2Fglobal.saved")));
            assertNotNull(StartRunner.findText(shown.getView(), "Saved at Feedly"));
            assertEquals(List.of("1"), StartRunner.strings(PlumaDb.getInstance(main), "SELECT read_later FROM feedly_articles WHERE title = ?", "Saved at Feedly"));

            // Remove All unsaves the entries at Feedly and takes them off the list.
            removeAll(main, (ArticleListFragment<?>) shown);
            StartRunner.settle(() -> StartRunner.findText(shown.getView(), saved) == null
                    && server.requests().stream().anyMatch(r -> r.contains("markAsUnsaved")), 5_000);
            assertNull(StartRunner.findText(shown.getView(), saved));
            assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST /feedly/v3/markers")
                    && r.contains("markAsUnsaved") && r.contains("entry-0") && !r.contains("entry-1")));
        } finally {
            feedFile.delete();
        }
    }

    /** Switches to the account titled title (id) from the account popup, then shows its read-later tab until it shows text. */
    private static Fragment readLaterTabOf(MainActivity main, int title, int id, String text) {
        StartRunner.switchAccount(main, title, id);
        return StartRunner.showTab(main, R.id.tab_read_later, text);
    }

    /** The toolbar's overflow, then Remove All in the list's read-later menu. */
    private static void removeAll(MainActivity main, ArticleListFragment<?> list) {
        main.findViewById(R.id.overflow_button).performClick();
        ReadLaterMenuFragment[] menu = new ReadLaterMenuFragment[1];
        StartRunner.settle(() -> (menu[0] = (ReadLaterMenuFragment) list.getChildFragmentManager().findFragmentByTag("le2")) != null
                && menu[0].listener != null, 5_000);
        menu[0].binding.archiveButton.performClick();
    }
}
