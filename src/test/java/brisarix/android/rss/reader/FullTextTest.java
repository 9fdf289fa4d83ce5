/*
 * Turns full-text preloading on through the Settings screen, refreshes the home tab against the
 * stub server, then checks the articles table's full_content column and the reader's page HTML.
 * Order matters. The preference is asserted off, switched on and asserted stored before
 * MainActivity is launched. Preloading is then checked to fetch pages/2.html exactly once, and
 * last the reader's mode button swaps the page's text for the feed's summary. fullContent returns
 * the stored full text for an article id, or null while none is stored.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import brisarix.android.rss.reader.article.reading.ArticleViewActivity;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.settings.SettingsMainActivity;
import unnamed.ReaderSettings;
import unnamed.SettingsFragment;

/**
 * Full text: with preloading on (Settings), a home refresh's strip fetches its stories' full text ahead, each
 * page once (ArticleFetcher: jsoup and Readability4J on the stand-in's page); the reader's full-story mode shows the
 * page's text, its summary mode the feed's summary.
 */
@RunWith(AndroidJUnit4.class)
public class FullTextTest {

    /**
     * Text of the served page: it appears in full_content or in the reader's HTML only when the
     * page was fetched and extracted.
     */
    private static final String PAGE_TEXT = "The first paragraph of the stand-in article";

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void preloadingAndTheReadersFullStoryShowThePagesText() {
        // Seeds a local feed whose story summary, "Summary of A story told in full", is asserted
        // in summary mode; the next call sets up the home tab's source on the stub server.
        StartRunner.storeLocalFeed("A story told in full");
        HomeTabTest.standInSource(server);

        SettingsMainActivity settings = StartRunner.launch(SettingsMainActivity.class, null);
        SettingsFragment fragment = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        StartRunner.settle(fragment::isReady, 5_000);
        // Preloading starts off, so the click below turns it on rather than off.
        assertFalse(ReaderSettings.shouldProvidePreLoading());
        fragment.binding.providePreloadingSwitch.performClick();
        assertTrue("preloading not stored", ReaderSettings.shouldProvidePreLoading());
        settings.finish();

        MainActivity main = StartRunner.launchMain();
        HomeTabTest.pullToRefresh(main);
        // The strip's story is stored under its page url on the stub server, which is its article
        // id here.
        String headline = server.baseUrl() + "pages/2.html";
        StartRunner.settle(() -> fullContent(headline) != null, 10_000);
        assertNotNull("the strip's story was not preloaded", fullContent(headline));
        assertTrue(fullContent(headline).contains(PAGE_TEXT));
        StartRunner.settle(() -> false, 1_000); // time for the page to be asked for again, were it to be
        // Exact request lines "GET /pages/2.html" are counted: 1 means that the preload fetched
        // the page and nothing asked for it again during the wait.
        assertEquals("the strip's story's page was fetched again", 1, server.requests().stream().filter("GET /pages/2.html"::equals).count());

        ArticleViewActivity reader = StartRunner.openReader(main, 0);

        StartRunner.settle(() -> StartRunner.pageHtml(reader).contains(PAGE_TEXT), 10_000);
        assertTrue("full story", StartRunner.pageHtml(reader).contains(PAGE_TEXT));
        assertTrue(fullContent("https://example.org/story-0").contains(PAGE_TEXT));
        reader.binding.switchModeButton.performClick();
        StartRunner.settle(() -> !StartRunner.pageHtml(reader).contains(PAGE_TEXT), 5_000);
        assertTrue("summary", StartRunner.pageHtml(reader).contains("Summary of A story told in full"));
        assertFalse(StartRunner.pageHtml(reader).contains(PAGE_TEXT));
    }

    /**
     * IS NOT NULL in the query makes a row without full text and a missing row both give null.
     */
    private static String fullContent(String id) {
        List<String> content = StartRunner.strings(PlumaDb.getInstance(Pluma.instance), "SELECT full_content FROM articles WHERE id = ? AND full_content IS NOT NULL", id);
        return content.isEmpty() ? null : content.get(0);
    }
}
