package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.ArticleEntity;
import brisarix.android.rss.reader.model.Feed;
import unnamed.ArticleInsertCall;
import unnamed.FeedCategoriesFragment;
import unnamed.QueryRunner;
import unnamed.SubscriptionMenuFragment;
import unnamed.UnsubscribeFeedDialog;

/** Job 39: the subscriptions tab's feed menu unsubscribes a local feed; it, its articles and category links go. */
@RunWith(AndroidJUnit4.class)
public class UnsubscribeFeedTest {

    @Test
    public void unsubscribeRemovesTheFeedWithItsArticlesAndLinks() {
        StartRunner.seed();
        // A local subscription filed under a category, with a stored article.
        PlumaDb db = PlumaDb.getInstance(Pluma.instance);
        Feed feed = new Feed("https://feeds.example.org/news.xml", "https://example.org", "Example News", "Tech", 1);
        db.getFeedDao().insert(feed);
        ArticleEntity article = new ArticleEntity();
        article.id = article.url = "https://example.org/story";
        article.title = "A story";
        article.timeStamp = System.currentTimeMillis();
        article.channelId = feed.id;
        QueryRunner.runBlocking((PlumaDb_Impl) db, false, true, new ArticleInsertCall(db.articleDao(), article, 0));
        assertEquals(1, StartRunner.count("SELECT COUNT(*) FROM articles WHERE channel_id = ?", feed.id));
        assertEquals(1, StartRunner.count("SELECT COUNT(*) FROM CategoryFeedCrossRef WHERE feedId = ?", feed.id));

        MainActivity main = StartRunner.launchMain();
        main.selectTab(R.id.tab_subs);
        View decor = main.getWindow().getDecorView();
        StartRunner.settle(() -> findText(decor, "Example News") != null, 5_000);
        TextView tile = findText(decor, "Example News");
        assertNotNull("the feed is not listed on the tab", tile);

        // A long press on the feed's tile opens its menu sheet; its unsubscribe row asks for confirmation.
        View row = tile;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        FeedCategoriesFragment tab = (FeedCategoriesFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        SubscriptionMenuFragment[] menu = new SubscriptionMenuFragment[1];
        StartRunner.settle(() -> (menu[0] = (SubscriptionMenuFragment) tab.getChildFragmentManager()
                .findFragmentByTag("SubscriptionMenuFragment")) != null && menu[0].selectedItem != null, 5_000);
        assertNotNull("no feed menu", menu[0]);
        assertNotNull("the menu has no feed", menu[0].selectedItem);
        menu[0].binding.unsubscribeContainer.performClick();
        UnsubscribeFeedDialog[] confirm = new UnsubscribeFeedDialog[1];
        StartRunner.settle(() -> (confirm[0] = (UnsubscribeFeedDialog) tab.getChildFragmentManager()
                .findFragmentByTag("UnsubscribeFeedDialog")) != null && confirm[0].getDialog() != null, 5_000);
        assertNotNull("no confirmation dialog", confirm[0]);
        ((AlertDialog) confirm[0].getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        StartRunner.settle(() -> db.getFeedDao().findByFeedId(feed.id) == null && findText(decor, "Example News") == null, 5_000);
        assertNull("the subscription is still stored", db.getFeedDao().findByFeedId(feed.id));
        assertEquals("articles left", 0, StartRunner.count("SELECT COUNT(*) FROM articles WHERE channel_id = ?", feed.id));
        assertEquals("category links left", 0, StartRunner.count("SELECT COUNT(*) FROM CategoryFeedCrossRef WHERE feedId = ?", feed.id));
        assertNull("the tab still lists the feed", findText(decor, "Example News"));
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
