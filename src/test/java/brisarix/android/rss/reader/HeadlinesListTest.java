/*
 * Covers the paid path from the home strip to the full headline list and on into the reader. It
 * stores one plain feed story and two headlines, switches to paid, and waits until the home strip
 * shows the second headline. It then clicks the strip's action button and starts HeadlinesActivity
 * with the resulting intent. The list must show both headlines but not the plain story, row 0 must
 * be the first stored headline, and clicking that row must start ArticleViewActivity with that
 * headline's URL.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.article.reading.ArticleViewActivity;
import brisarix.android.rss.reader.home.headlines.HeadlinesActivity;
import brisarix.android.rss.reader.main.MainActivity;
import unnamed.ArticleListFragment4;
import unnamed.DatabaseUtils;
import unnamed.HomeFragment;
import unnamed.TopStoriesFragment2;

/** Paid (test-only purchase): the home strip's "see all" opens HeadlinesActivity, which lists the headline sources' stories and opens one in the reader. */
@RunWith(AndroidJUnit4.class)
public class HeadlinesListTest {

    @Test
    public void paidSeeAllListsTheHeadlinesAndOpensOne() {
        // A story outside the headline sources, used later to show that the list holds only
        // headlines.
        StartRunner.storeLocalFeed("A story of a plain feed");
        String[] titles = {"Newest headline", "Older headline"};
        for (int i = 0; i < titles.length; i++) {
            // Index i is both the URL suffix and the last argument, so "Newest headline" gets
            // headline-0 and 0, the values that row 0 and the reader intent are checked against.
            StartRunner.storeHeadline("https://news.example.org/headline-" + i, titles[i], i);
        }
        StartRunner.setPaid(false);
        assertTrue(DatabaseUtils.isPro());

        MainActivity main = StartRunner.launchMain();
        // A one-slot array lets the settle lambda pass the found strip back out, since a lambda
        // cannot assign a local variable.
        TopStoriesFragment2[] strip = new TopStoriesFragment2[1];
        StartRunner.settle(() -> {
            HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
            strip[0] = home == null ? null : (TopStoriesFragment2) home.getChildFragmentManager().findFragmentById(R.id.top_stories_container);
            return strip[0] != null && StartRunner.findText(strip[0].getView(), titles[1]) != null;
        }, 5_000);
        View seeAll = strip[0].topStoriesPagerBinding.actionButton;
        assertTrue("the strip offers no way to the full list", seeAll.isShown());
        seeAll.performClick();
        Intent open = StartRunner.waitForNextActivity(main);
        assertEquals(HeadlinesActivity.class.getName(), open.getComponent().getClassName());

        HeadlinesActivity headlines = StartRunner.launch(HeadlinesActivity.class, open);
        ArticleListFragment4 list = (ArticleListFragment4) headlines.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView rows = list.getRecyclerView();
        // Waiting for the older title and then asserting the newer one means both titles are
        // present before the plain story's absence is checked.
        StartRunner.settle(() -> StartRunner.findText(rows, titles[1]) != null, 5_000);
        assertNotNull(StartRunner.findText(rows, titles[0]));
        assertNull("a plain feed's story is listed", StartRunner.findText(rows, "A story of a plain feed"));

        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertNotNull(StartRunner.findText(first, titles[0]));
        first.performClick();
        Intent reader = StartRunner.waitForNextActivity(headlines);
        assertEquals(ArticleViewActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("https://news.example.org/headline-0", reader.getStringExtra("KEY_ARTICLE_URL"));
    }
}
