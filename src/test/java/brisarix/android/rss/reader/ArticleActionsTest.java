package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.article.reading.ArticleViewActivity;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.subscriptions.FeedAboutActivity;
import unnamed.ArticleMenuFragment;
import unnamed.BookmarkViewMenuFragment;
import unnamed.OptionsSheet;
import unnamed.SubscriptionMainMenuFragment;

/**
 * Job 27, article actions: the reader's menu saves the story for later, shares it and opens it in the browser; back on
 * the list (all stories), a story's menu marks it unread and opens its feed's about screen. A Pocket bookmark's menu in the
 * reader (BookmarkViewMenuFragment) shares it.
 */
@RunWith(AndroidJUnit4.class)
public class ArticleActionsTest {

    private static final String ID = "https://example.org/story-0";
    private static final String READ_BEFORE = "https://example.org/story-1";

    @Test
    public void readerAndListMenusActOnTheStory() {
        Feed feed = StartRunner.storeLocalFeed("A story to act on", "Another story");
        PlumaDb_Impl db = (PlumaDb_Impl) PlumaDb.getInstance(Pluma.instance);
        db.getWritableDatabase().execSQL("UPDATE articles SET is_read = 1 WHERE id = ?", new Object[]{READ_BEFORE});
        MainActivity main = StartRunner.launchMain();
        ArticleViewActivity reader = StartRunner.openReader(main, "A story to act on");

        readerMenu(reader).binding.readLaterButton.performClick();
        StartRunner.settle(() -> column(db, ID, "read_later") == 1, 5_000);
        assertEquals("articles.read_later", 1, column(db, ID, "read_later"));

        readerMenu(reader).binding.shareButton.performClick();
        Intent chooser = StartRunner.waitForNextActivity(reader);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(ID, share.getStringExtra(Intent.EXTRA_TEXT));

        readerMenu(reader).binding.openInBrowserButton.performClick();
        Intent browser = StartRunner.waitForNextActivity(reader);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(ID, browser.getDataString());
        reader.finish();

        // The list's menu shows all stories, the one read before too: its row menu marks it unread.
        main.findViewById(R.id.overflow_button).performClick();
        Fragment list = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        StartRunner.settle(() -> list.getChildFragmentManager().findFragmentByTag("dq0") != null, 5_000);
        ((SubscriptionMainMenuFragment) list.getChildFragmentManager().findFragmentByTag("dq0")).binding.allStoriesButton.performClick();
        StartRunner.settle(() -> StartRunner.findText(list.getView(), "Another story") != null, 5_000);
        OptionsSheet sheet = listMenu(main, "Another story");
        assertEquals(View.VISIBLE, sheet.binding.readRow.getVisibility());
        sheet.binding.readRow.performClick(); // mark unread
        StartRunner.settle(() -> column(db, READ_BEFORE, "is_read") == 0, 5_000);
        assertEquals("articles.is_read", 0, column(db, READ_BEFORE, "is_read"));

        listMenu(main, "Another story").binding.aboutSubButton.performClick();
        Intent about = StartRunner.waitForNextActivity(main);
        assertEquals(FeedAboutActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(feed.id, about.getStringExtra("KEY_SUBSCRIPTION_ID"));
    }

    @Test
    public void aPocketBookmarksMenuSharesIt() {
        StartRunner.storeLocalFeed();
        StartRunner.setPaid(true); // Pocket as the read-later target needs Pro+
        PreferenceManager.getDefaultSharedPreferences(Pluma.instance).edit().putInt("KEY_PRIMARY_READ_LATER_MODE", 1).commit();
        ((PlumaDb_Impl) PlumaDb.getInstance(Pluma.instance)).getWritableDatabase().execSQL("INSERT INTO pocket_articles"
                + " (item_id, given_url, resolved_url, given_title, resolved_title, time_added) VALUES ('42', ?, ?, 'Saved', 'Saved', 1)",
                new Object[]{ID, ID});
        // As the Pocket list opens a bookmark: view mode 5, bookmark type 1.
        ArticleViewActivity reader = StartRunner.launch(ArticleViewActivity.class, new Intent(Pluma.instance, ArticleViewActivity.class)
                .putExtra("KEY_ARTICLE_URL", "42").putExtra("KEY_BOOKMARK_TYPE", 1).putExtra("KEY_VIEW_MODE", 5));
        StartRunner.settle(() -> reader.clickListener != null && StartRunner.pageHtml(reader) != null, 5_000);
        reader.binding.overflowButton.performClick();
        Fragment page = StartRunner.readerPage(reader);
        BookmarkViewMenuFragment[] menu = new BookmarkViewMenuFragment[1];
        StartRunner.settle(() -> (menu[0] = (BookmarkViewMenuFragment) page.getChildFragmentManager().findFragmentByTag("vp")) != null
                && menu[0].menuListener != null, 5_000);
        assertEquals("the menu reports to another screen", page, menu[0].listener);
        menu[0].binding.shareButton.performClick();
        Intent chooser = StartRunner.waitForNextActivity(reader);
        assertEquals(ID, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The reader's action button opens the story's menu on its page. */
    private static ArticleMenuFragment readerMenu(ArticleViewActivity reader) {
        reader.binding.overflowButton.performClick();
        Fragment page = StartRunner.readerPage(reader);
        ArticleMenuFragment[] menu = new ArticleMenuFragment[1];
        StartRunner.settle(() -> (menu[0] = (ArticleMenuFragment) page.getChildFragmentManager().findFragmentByTag("re")) != null
                && menu[0].articleRef != null && menu[0].isResumed(), 5_000);
        assertNotNull("no article menu", menu[0].articleRef);
        return menu[0];
    }

    /** A long press on the story's row in the Stories list opens its menu. */
    private static OptionsSheet listMenu(MainActivity main, String title) {
        Fragment list = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        View row = StartRunner.findText(list.getView(), title);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        OptionsSheet[] sheet = new OptionsSheet[1];
        StartRunner.settle(() -> (sheet[0] = (OptionsSheet) list.getChildFragmentManager().findFragmentByTag("OptionsSheet")) != null
                && sheet[0].isResumed(), 5_000);
        return sheet[0];
    }

    private static int column(PlumaDb_Impl db, String id, String column) {
        try (Cursor c = db.getWritableDatabase().rawQuery("SELECT " + column + " FROM articles WHERE id = ?", new String[]{id})) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }
}
