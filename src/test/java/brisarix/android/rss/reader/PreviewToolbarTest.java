/*
 * Reaches a previewed article through a Discover search, then checks three actions on its page: a
 * tap on an image opens a dialog, the mode button swaps the full story for the summary, and the
 * menu sheet's share button fires a chooser carrying the article link. The find helper searches
 * nested fragment managers depth-first, because the page and the sheet sit beneath host fragments.
 * The html helper polls the WebView shadow's last loaded data.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import brisarix.android.rss.reader.discover.preview.PreviewArticleActivity;
import brisarix.android.rss.reader.discover.preview.PreviewFeedActivity;
import unnamed.ArticlePreviewFragment;
import unnamed.DiscoverFragment;
import unnamed.PreviewArticleFragment;

/**
 * A previewed article's page in its host (PreviewArticlePagerFragment): a tap on the page's image opens the
 * image viewer, the toolbar's mode button switches the page to its summary, and the menu button's sheet
 * (PreviewArticleFragment) shares the article through BaseFragment.handleActionClick.
 */
@RunWith(AndroidJUnit4.class)
public class PreviewToolbarTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void previewedPageOpensItsImageSwitchesModeAndSharesFromItsMenu() {
        // launchAfterFirstRun gets the main screen past first-run handling before Discover is
        // opened.
        DiscoverFragment discover = StartRunner.openDiscover(StartRunner.launchAfterFirstRun());
        // Searching by the RSS URL puts that feed in row 0. Clicking it records the
        // PreviewFeedActivity intent, which is then launched.
        StartRunner.search(discover, server.baseUrl() + "feeds/rss.xml").findViewHolderForAdapterPosition(0).itemView.performClick();
        PreviewFeedActivity feed = StartRunner.launch(PreviewFeedActivity.class, StartRunner.waitForNextActivity(discover.requireActivity()));
        // Waits until the article title is rendered anywhere in the window before pressing it.
        StartRunner.settle(() -> StartRunner.findText(feed.getWindow().getDecorView(), "First & item") != null, 10_000);
        SubsTab.press(feed.getWindow().getDecorView(), "First & item", false);
        PreviewArticleActivity article = StartRunner.launch(PreviewArticleActivity.class, StartRunner.waitForNextActivity(feed));
        // resumed is true so that the page on screen is picked, not a neighbouring page a pager
        // may also keep created.
        ArticlePreviewFragment page = find(article.getSupportFragmentManager(), ArticlePreviewFragment.class, true);
        assertNotNull("no page shown", page);
        StartRunner.settle(() -> html(page).contains("The first paragraph of the stand-in article"), 10_000);

        // A tap on the page's image goes through the page's gesture listener to the host's image viewer.
        WebView web = page.binding.webView;
        // Robolectric's WebView does no real hit testing, so an image hit at img/1.png is set
        // before the tap. Whatever reads the hit test then sees an image.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, server.baseUrl() + "img/1.png"));
        // Event times are based on uptimeMillis so they match the main looper's clock.
        long at = SystemClock.uptimeMillis();
        web.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 10, 10, 0));
        web.dispatchTouchEvent(MotionEvent.obtain(at, at + 10, MotionEvent.ACTION_UP, 10, 10, 0));
        // A gesture detector confirms a single tap only after the double-tap window closes. Idling
        // the main looper 100 ms beyond that timeout lets a tap held back until then be delivered
        // and the viewer shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue("no image viewer opened", viewer != null && viewer.isShowing());
        // Dismissed so that the following toolbar clicks act on the article screen.
        viewer.dismiss();

        // The toolbar's mode button: the page shows the summary in place of the full story.
        assertNotNull("no article toolbar", article.findViewById(R.id.switch_mode_button));
        // The mode button lives in the host activity's toolbar, not inside the page fragment.
        article.findViewById(R.id.switch_mode_button).performClick();
        StartRunner.settle(() -> html(page).contains("Short one"), 5_000);
        // Both checks are needed: the summary text must be present and the full-story text gone,
        // proving a swap rather than an addition.
        assertTrue("not switched to the summary: " + html(page), html(page).contains("Short one") && !html(page).contains("stand-in article"));

        // The menu button's sheet: its share button shares the previewed article's link.
        article.findViewById(R.id.action_button).performClick();
        // resumed is false here because the sheet only has to exist. Its view is awaited
        // separately, since a fragment can be added before its view is created.
        StartRunner.settle(() -> find(article.getSupportFragmentManager(), PreviewArticleFragment.class, false) != null, 5_000);
        PreviewArticleFragment sheet = find(article.getSupportFragmentManager(), PreviewArticleFragment.class, false);
        assertNotNull("no menu sheet", sheet);
        StartRunner.settle(() -> sheet.getView() != null, 5_000);
        sheet.getView().findViewById(R.id.share_button).performClick();
        // The share is expected as an ACTION_CHOOSER whose EXTRA_INTENT carries the article link,
        // without query, as EXTRA_TEXT.
        Intent share = StartRunner.waitForNextActivity(article);
        assertNotNull("nothing shared", share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(server.baseUrl() + "pages/1.html",
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The first fragment of the type under manager (the resumed one when resumed is set). */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type, boolean resumed) {
        // Fragments at this level are checked in the manager's order, each one before its
        // children.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && (!resumed || fragment.isResumed())) {
                return type.cast(fragment);
            }
            // Recurses into every fragment's child manager, including non-matching fragments, so
            // sheets nested under a host are found.
            T child = find(fragment.getChildFragmentManager(), type, resumed);
            if (child != null) {
                return child;
            }
        }
        // null when no fragment of the type (and, if requested, resumed) exists anywhere below the
        // manager.
        return null;
    }

    private static String html(ArticlePreviewFragment page) {
        // Returns "" while there is no binding or no data has been loaded, so polling conditions
        // never hit null.
        return page.binding == null || shadowOf(page.binding.webView).getLastLoadDataWithBaseURL() == null ? ""
                : shadowOf(page.binding.webView).getLastLoadDataWithBaseURL().data;
    }
}
