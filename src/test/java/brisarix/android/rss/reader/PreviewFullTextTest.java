/*
 * Opens a feed in preview mode by its feed/ id, taps the first article, and then checks the page
 * fragment's full text, a tap on its WebView and the font-size sheet. The html helper reads the
 * data Robolectric's WebView shadow last received through loadDataWithBaseURL. Because content
 * arrives and redraws asynchronously, every check polls that string.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.discover.preview.PreviewArticleActivity;
import brisarix.android.rss.reader.discover.preview.PreviewFeedActivity;
import unnamed.ArticlePreviewFragment;
import unnamed.ArticleViewConfigFragment;
import unnamed.ArticleViewHolder;

/**
 * On a previewed feed's article (ArticlePreviewFragment): its full story is the page's text
 * (ArticleContentLoader, jsoup and Readability4J on the stand-in's page); its fonts button's sheet reports to the page,
 * which redraws in the larger text; a tap on the page doesn't throw.
 */
@RunWith(AndroidJUnit4.class)
public class PreviewFullTextTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void previewedArticleShowsThePagesTextAndTakesTheSheetsSize() {
        StartRunner.storeLocalFeed();
        // The id is "feed/" followed by the absolute URL of the server's RSS file.
        Intent preview = new Intent(Pluma.instance, PreviewFeedActivity.class)
                .putExtra(PreviewFeedActivity.KEY_FEED_ID, "feed/" + server.baseUrl() + "feeds/rss.xml");
        PreviewFeedActivity feed = StartRunner.launch(PreviewFeedActivity.class, preview);
        // The list is assumed to be the first child of fragment_container, so a layout change
        // there breaks this cast.
        RecyclerView list = (RecyclerView) ((ViewGroup) feed.findViewById(R.id.fragment_container)).getChildAt(0);
        // Row 0 must be bound before its click target exists.
        StartRunner.settle(() -> list.findViewHolderForAdapterPosition(0) != null, 10_000);
        ((ArticleViewHolder) list.findViewHolderForAdapterPosition(0)).binding.container.performClick();
        Intent open = StartRunner.waitForNextActivity(feed);
        assertEquals(PreviewArticleActivity.class.getName(), open.getComponent().getClassName());

        // Robolectric records started activities instead of starting them, so the captured intent
        // is launched here by hand.
        PreviewArticleActivity articles = StartRunner.launch(PreviewArticleActivity.class, open);
        // Returns the fragment the pager adapter holds (or creates) for page 0 of the view pager.
        ArticlePreviewFragment page = (ArticlePreviewFragment) articles.host.adapter.instantiateItem(articles.host.binding.viewPager, 0);
        // The second paragraph is the wait condition because the full text arrives after the
        // initial load. Only then are the first paragraph and the image checked.
        StartRunner.settle(() -> html(page).contains("The second paragraph."), 10_000);
        assertTrue("full story: " + html(page), html(page).contains("The first paragraph of the stand-in article"));
        assertTrue("the page's og:image leads the text", html(page).contains(server.baseUrl() + "img/1.png"));
        // A tap on the page goes to the page's own gesture listener.
        page.binding.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        page.binding.webView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));

        // Snapshot of the page before the size change, so a redraw shows up as a different string.
        String before = html(page);
        articles.findViewById(R.id.fonts_button).performClick(); // the host's toolbar hands it to the page
        // The sheet is added to the page's own child FragmentManager under tag "pe", not to the
        // activity's manager.
        StartRunner.settle(() -> page.getChildFragmentManager().findFragmentByTag("pe") != null, 5_000);
        ArticleViewConfigFragment sheet = (ArticleViewConfigFragment) page.getChildFragmentManager().findFragmentByTag("pe");
        // The sheet must report to this exact page instance for the redraw to reach it.
        assertEquals(page, sheet.listener);
        sheet.binding.fontLargerIcon.performClick();
        StartRunner.settle(() -> !html(page).equals(before), 5_000);
        // The changed HTML must still contain the article text, which rules out a blank or error
        // redraw.
        assertTrue("not redrawn in the new size", !html(page).equals(before) && html(page).contains("The second paragraph."));
    }

    private static String html(ArticlePreviewFragment page) {
        // Returns "" while the binding is null (no view) or nothing has been loaded yet, so
        // polling never dereferences null.
        return page.binding == null || shadowOf(page.binding.webView).getLastLoadDataWithBaseURL() == null ? ""
                : shadowOf(page.binding.webView).getLastLoadDataWithBaseURL().data;
    }
}
