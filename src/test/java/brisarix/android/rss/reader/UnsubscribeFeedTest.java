/*
 * Checks that unsubscribing a local feed from the subscriptions tab deletes the stored feed, its
 * articles and its category link, and removes its tile. SubsTab seeds a feed filed under a
 * category, and SQL counts confirm the rows exist. The test then clicks the unsubscribe row in the
 * feed's menu sheet, waits for the UnsubscribeFeedDialog in the tab's child manager and presses
 * its positive button. Finally it polls the DAO and the view tree, where findText searches the
 * window for a visible TextView with the exact text.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.Feed;
import unnamed.FeedCategoriesFragment;
import unnamed.UnsubscribeFeedDialog;

/** The subscriptions tab's feed menu unsubscribes a local feed; it, its articles and category links go. */
@RunWith(AndroidJUnit4.class)
public class UnsubscribeFeedTest {

    @Test
    public void unsubscribeRemovesTheFeedWithItsArticlesAndLinks() {
        // A local subscription filed under a category, with a stored article.
        Feed feed = SubsTab.techFeed("A story");
        PlumaDb db = SubsTab.db();
        // Both counts start at 1, so the zeros checked later show deletion rather than rows that
        // were never stored.
        assertEquals(1, StartRunner.count("SELECT COUNT(*) FROM articles WHERE channel_id = ?", feed.id));
        assertEquals(1, StartRunner.count("SELECT COUNT(*) FROM CategoryFeedCrossRef WHERE feedId = ?", feed.id));

        // A long press on the feed's tile opens its menu sheet; its unsubscribe row asks for confirmation.
        MainActivity main = SubsTab.open();
        View decor = main.getWindow().getDecorView();
        FeedCategoriesFragment tab = SubsTab.tab(main);
        SubsTab.feedMenu(main).binding.unsubscribeContainer.performClick();
        // The lambda can't assign a local variable, so the dialog found is kept in a one-element
        // array.
        UnsubscribeFeedDialog[] confirm = new UnsubscribeFeedDialog[1];
        // The fragment alone isn't enough: getDialog is null until the dialog fragment has created
        // its dialog.
        StartRunner.settle(() -> (confirm[0] = (UnsubscribeFeedDialog) tab.getChildFragmentManager()
                .findFragmentByTag("UnsubscribeFeedDialog")) != null && confirm[0].getDialog() != null, 5_000);
        assertNotNull("no confirmation dialog", confirm[0]);
        ((AlertDialog) confirm[0].getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The wait covers both the database delete and the tile's title leaving the screen, which
        // can happen at different times.
        StartRunner.settle(() -> db.getFeedDao().findByFeedId(feed.id) == null && findText(decor, "Example News") == null, 5_000);
        assertNull("the subscription is still stored", db.getFeedDao().findByFeedId(feed.id));
        assertEquals("articles left", 0, StartRunner.count("SELECT COUNT(*) FROM articles WHERE channel_id = ?", feed.id));
        assertEquals("category links left", 0, StartRunner.count("SELECT COUNT(*) FROM CategoryFeedCrossRef WHERE feedId = ?", feed.id));
        assertNull("the tab still lists the feed", findText(decor, "Example News"));
    }

    private static TextView findText(View view, String text) {
        // Only shown views match, so hidden views that still hold the text don't count;
        // contentEquals compares the text as a CharSequence.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // The search is depth-first and returns the first match in child order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // null means no visible view shows the text.
        return null;
    }
}
