/*
 * Stores two articles for the local account, opens the main screen's Stories tab and waits until
 * both titles are listed. Clicking the first row must start ArticleViewActivity with that story's
 * URL. Launched with that Intent, the reader must hold both stories, open on the first and show
 * its title in the page HTML.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.article.reading.ArticleViewActivity;
import brisarix.android.rss.reader.main.MainActivity;

/** The local account's Stories tab lists a subscription's stored articles; a click opens the reader. */
@RunWith(AndroidJUnit4.class)
public class StoriesReadTest {

    /**
     * JUnit wraps each test in this rule.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void storiesTabListsLocalArticlesAndOpensTheReader() {
        String[] titles = {"First stored story", "Second stored story"};
        // Stored before the main screen launches, so the Stories tab finds them when it loads.
        StartRunner.storeLocalFeed(titles);

        MainActivity main = StartRunner.launchMain();
        RecyclerView list = StartRunner.showStories(main);
        // Waits up to 5000 for the second title, then checks that both are listed.
        StartRunner.settle(() -> StartRunner.findText(list, titles[1]) != null, 5_000);
        for (String title : titles) {
            assertNotNull("not listed: " + title, StartRunner.findText(list, title));
        }

        // Position 0 must hold the first stored title, so the click below opens story 0.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertNotNull(StartRunner.findText(first, titles[0]));
        first.performClick();
        Intent reader = StartRunner.waitForNextActivity(main);
        assertNotNull("the click opened nothing", reader);
        assertEquals(ArticleViewActivity.class.getName(), reader.getComponent().getClassName());
        // The URL extra must be that of story 0, the clicked row.
        assertEquals("https://example.org/story-0", reader.getStringExtra("KEY_ARTICLE_URL"));

        // The reader pages through the stories and opens at the clicked one, drawn in its web view.
        ArticleViewActivity activity = StartRunner.launch(ArticleViewActivity.class, reader);
        // Waits until the reader has a page for each stored story and its current page has HTML.
        StartRunner.settle(() -> activity.adapter.getCount() == 2 && StartRunner.pageHtml(activity) != null, 5_000);
        assertEquals(0, activity.binding.viewPager.getCurrentItem());
        String html = StartRunner.pageHtml(activity);
        assertNotNull("the reader shows no page", html);
        // The clicked story's title must appear as a link inside the page's h1.
        assertTrue("the reader does not show the article: " + html, html.contains(">" + titles[0] + "</a></h1>"));
    }
}
