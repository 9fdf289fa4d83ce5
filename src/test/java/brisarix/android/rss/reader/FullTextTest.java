package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.article.reading.ArticleViewActivity;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.ArticleEntity;
import brisarix.android.rss.reader.settings.SettingsMainActivity;
import stubserver.ReaderStubServer;
import unnamed.ArticleInsertCall;
import unnamed.QueryRunner;
import unnamed.ReaderSettings;
import unnamed.SettingsFragment;

/**
 * Job 28, full text: with preloading on (Settings), the home strip fetches its story's full text ahead (ArticleFetcher:
 * jsoup and Readability4J on the stand-in's page); the reader's full-story mode shows the page's text, its summary mode
 * the feed's summary.
 */
@RunWith(AndroidJUnit4.class)
public class FullTextTest {

    private static final String PAGE_TEXT = "The first paragraph of the stand-in article";

    @Test
    public void preloadingAndTheReadersFullStoryShowThePagesText() throws Exception {
        ReaderStubServer server = new ReaderStubServer();
        server.start();
        try {
            StartRunner.storeLocalFeed("A story told in full");
            PlumaDb db = PlumaDb.getInstance(Pluma.instance);
            String story = server.baseUrl() + "pages/1.html";
            String headline = server.baseUrl() + "pages/2.html";
            ((PlumaDb_Impl) db).getWritableDatabase().execSQL("UPDATE articles SET url = ?", new Object[]{story});
            ArticleEntity top = new ArticleEntity();
            top.id = headline;
            top.url = headline;
            top.title = "A headline";
            top.timeStamp = System.currentTimeMillis();
            top.channelId = db.headlineSourceDao().getAll().get(0).id;
            QueryRunner.runBlocking((PlumaDb_Impl) db, false, true, new ArticleInsertCall(db.articleDao(), top, 0));

            SettingsMainActivity settings = StartRunner.launch(SettingsMainActivity.class, null);
            SettingsFragment fragment = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            StartRunner.settle(fragment::isReady, 5_000);
            assertFalse(ReaderSettings.shouldProvidePreLoading());
            fragment.binding.providePreloadingSwitch.performClick();
            assertTrue("preloading not stored", ReaderSettings.shouldProvidePreLoading());
            settings.finish();

            ArticleViewActivity reader = StartRunner.openReader(StartRunner.launchMain(), "A story told in full");
            StartRunner.settle(() -> fullContent(db, headline) != null, 10_000);
            assertNotNull("the strip's story was not preloaded", fullContent(db, headline));
            assertTrue(fullContent(db, headline).contains(PAGE_TEXT));

            StartRunner.settle(() -> StartRunner.pageHtml(reader).contains(PAGE_TEXT), 10_000);
            assertTrue("full story", StartRunner.pageHtml(reader).contains(PAGE_TEXT));
            assertTrue(fullContent(db, "https://example.org/story-0").contains(PAGE_TEXT));
            reader.binding.switchModeButton.performClick();
            StartRunner.settle(() -> !StartRunner.pageHtml(reader).contains(PAGE_TEXT), 5_000);
            assertTrue("summary", StartRunner.pageHtml(reader).contains("Summary of A story told in full"));
            assertFalse(StartRunner.pageHtml(reader).contains(PAGE_TEXT));
        } finally {
            server.stop();
        }
    }

    private static String fullContent(PlumaDb db, String id) {
        try (Cursor c = ((PlumaDb_Impl) db).getWritableDatabase().rawQuery("SELECT full_content FROM articles WHERE id = ?", new String[]{id})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
