/*
 * Two tests drive the story reader and the story list through their menus and check the intents
 * they start and the database rows they change. The server rule supplies the base URL that the
 * expected links are built from. Stories are seeded straight into the app's Room database before
 * any screen starts, so each screen loads an already prepared state. Every background write is
 * awaited with StartRunner.settle before it is asserted, because a menu click returns before its
 * write is done.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.article.reading.ArticleViewActivity;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.subscriptions.FeedAboutActivity;
import unnamed.BookmarkViewMenuFragment;
import unnamed.OptionsSheet;
import unnamed.SubscriptionMainMenuFragment;

/**
 * Article actions: the reader's menu shares the story and opens it in the browser (its read later:
 * ReadLaterLocalTest); back on the list (all stories), a story's menu marks it unread and opens its feed's about screen.
 * A Pocket bookmark's menu in the reader (BookmarkViewMenuFragment) shares it.
 */
@RunWith(AndroidJUnit4.class)
public class ArticleActionsTest {

    /**
     * Id of the second seeded story ("Another story"). It is marked read before launch and later
     * marked unread from the list's row menu.
     */
    private static final String READ_BEFORE = "https://example.org/story-1";

    /**
     * JUnit only applies a rule held in a public field; each test gets its own server instance.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void readerAndListMenusActOnTheStory() {
        // The returned feed's id is what the about screen must receive at the end. The raw UPDATE
        // below sets the read flag before the main screen first loads the list.
        Feed feed = StartRunner.storeLocalFeed("A story to act on", "Another story");
        ((PlumaDb_Impl) PlumaDb.getInstance(Pluma.instance)).getWritableDatabase()
                .execSQL("UPDATE articles SET is_read = 1 WHERE id = ?", new Object[]{READ_BEFORE});
        // Launched only after the database is seeded, so the first query already sees both stories
        // and the read flag.
        MainActivity main = StartRunner.launchMain();
        // Position 0 is the first stored story, whose link is built on the next line.
        ArticleViewActivity reader = StartRunner.openReader(main, 0);
        // The same link must come out of both share and open-in-browser.
        String url = server.baseUrl() + "pages/1.html?story=0";

        // Share is wrapped in a chooser: the outer intent is ACTION_CHOOSER and the real
        // ACTION_SEND intent rides in EXTRA_INTENT, with the link as EXTRA_TEXT.
        StartRunner.readerMenu(reader).binding.shareButton.performClick();
        Intent chooser = StartRunner.waitForNextActivity(reader);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(url, share.getStringExtra(Intent.EXTRA_TEXT));

        // The menu is fetched again instead of reusing the one from the share step. The browser
        // intent carries the link as its data URI, not as an extra.
        StartRunner.readerMenu(reader).binding.openInBrowserButton.performClick();
        Intent browser = StartRunner.waitForNextActivity(reader);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(url, browser.getDataString());
        // Finishing the reader puts the main screen's list back in use for the row menus.
        reader.finish();

        // The list's menu shows all stories, the one read before too: its row menu marks it unread.
        main.findViewById(R.id.overflow_button).performClick();
        // The list fragment sits in fragment_container, and its child fragment manager hosts the
        // overflow menu.
        Fragment list = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The overflow menu is found by the tag "dq0" only once attached. Casting and clicking
        // earlier would hit a null fragment.
        StartRunner.settle(() -> list.getChildFragmentManager().findFragmentByTag("dq0") != null, 5_000);
        ((SubscriptionMainMenuFragment) list.getChildFragmentManager().findFragmentByTag("dq0")).binding.allStoriesButton.performClick();
        // The read story's row appearing shows that the all-stories view includes read stories.
        StartRunner.settle(() -> StartRunner.findText(list.getView(), "Another story") != null, 5_000);
        OptionsSheet sheet = listMenu(main, "Another story");
        // The read toggle row must be visible before it is clicked; for a read story, clicking it
        // clears the flag.
        assertEquals(View.VISIBLE, sheet.binding.readRow.getVisibility());
        sheet.binding.readRow.performClick(); // mark unread
        // StartRunner.count reads back the query's single value, so here it is the is_read flag
        // itself, not a row count.
        String isRead = "SELECT is_read FROM articles WHERE id = ?";
        // The update is asynchronous, so the flag is polled until it drops to 0 and then asserted.
        StartRunner.settle(() -> StartRunner.count(isRead, READ_BEFORE) == 0, 5_000);
        assertEquals("articles.is_read", 0, StartRunner.count(isRead, READ_BEFORE));

        // A fresh sheet is opened by long press, because the first one was used for the read
        // toggle.
        listMenu(main, "Another story").binding.aboutSubButton.performClick();
        Intent about = StartRunner.waitForNextActivity(main);
        // The about screen is matched by component class, and the feed is passed as the
        // KEY_SUBSCRIPTION_ID extra.
        assertEquals(FeedAboutActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(feed.id, about.getStringExtra("KEY_SUBSCRIPTION_ID"));
    }

    @Test
    public void aPocketBookmarksMenuSharesIt() {
        // Called with no titles, so the database holds a feed but no story comes into play here.
        StartRunner.storeLocalFeed();
        StartRunner.setPaid(true); // Pocket as the read-later target needs Pro+
        // commit() writes synchronously, so the mode is stored before the reader activity reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(Pluma.instance).edit().putInt("KEY_PRIMARY_READ_LATER_MODE", 1).commit();
        // The bookmark row below uses this URL for both given_url and resolved_url. Its item_id
        // "42" is what the reader receives as KEY_ARTICLE_URL.
        String url = server.baseUrl() + "pages/1.html";
        ((PlumaDb_Impl) PlumaDb.getInstance(Pluma.instance)).getWritableDatabase().execSQL("INSERT INTO pocket_articles"
                + " (item_id, given_url, resolved_url, given_title, resolved_title, time_added) VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{"42", url, url, "Saved", "Saved", 1});
        // As the Pocket list opens a bookmark: view mode 5, bookmark type 1.
        ArticleViewActivity reader = StartRunner.launch(ArticleViewActivity.class, new Intent(Pluma.instance, ArticleViewActivity.class)
                .putExtra("KEY_ARTICLE_URL", "42").putExtra("KEY_BOOKMARK_TYPE", 1).putExtra("KEY_VIEW_MODE", 5));
        // The menu is only opened once the reader has its click listener and has loaded page HTML.
        StartRunner.settle(() -> reader.clickListener != null && StartRunner.pageHtml(reader) != null, 5_000);
        reader.binding.overflowButton.performClick();
        // The bookmark menu is a child of the page fragment, not of the activity.
        Fragment page = StartRunner.readerPage(reader);
        // A one-slot array lets the lambda store the fragment it finds, since a lambda can only
        // capture effectively final locals.
        BookmarkViewMenuFragment[] menu = new BookmarkViewMenuFragment[1];
        // Waits for both the fragment tagged "vp" and its menuListener, so the share click has a
        // handler.
        StartRunner.settle(() -> (menu[0] = (BookmarkViewMenuFragment) page.getChildFragmentManager().findFragmentByTag("vp")) != null
                && menu[0].menuListener != null, 5_000);
        // The listener must be the page fragment itself, which is the screen the menu reports to.
        assertEquals("the menu reports to another screen", page, menu[0].listener);
        menu[0].binding.shareButton.performClick();
        Intent chooser = StartRunner.waitForNextActivity(reader);
        // Only the link inside the chooser's wrapped intent is checked: the bookmark's stored URL,
        // with no query string.
        assertEquals(url, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A long press on the story's row in the Stories list opens its menu. */
    private static OptionsSheet listMenu(MainActivity main, String title) {
        // The row is searched in the fragment currently in fragment_container, so the Stories list
        // must be the one on screen.
        Fragment list = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        StartRunner.row(list.getView(), title).performLongClick();
        // Returns the options sheet once StartRunner.shown finds it in the list's child fragment
        // manager.
        return StartRunner.shown(list.getChildFragmentManager(), OptionsSheet.class);
    }
}
