package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTextToSpeech;

import brisarix.android.rss.reader.article.reading.ArticleViewActivity;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.ArticleEntity;
import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.tts.PlumaTTSService;
import brisarix.android.rss.reader.tts.TTSPlayListActivity;
import stubserver.ReaderStubServer;
import unnamed.ArticleFeedCrossRef;
import unnamed.ArticleInsertCall;
import unnamed.ArticleListFragment5;
import unnamed.ArticleMenuFragment;
import unnamed.DaoWriteCall;
import unnamed.QueryRunner;
import unnamed.StartupRunnable;
import unnamed.TtsPlaylistFragment;

/** Jobs 47-49: the reader's play button queues the article, the TTS service speaks it, the playlist lists it. */
@RunWith(AndroidJUnit4.class)
public class TtsPlayTest {

    @Test
    public void readerPlayButtonSpeaksArticleAndPlaylistListsIt() throws Exception {
        ReaderStubServer server = new ReaderStubServer();
        server.start();
        try {
            playFromReader(server.baseUrl() + "pages/1.html");
        } finally {
            server.stop();
        }
    }

    private void playFromReader(String pageUrl) {
        new StartupRunnable(Pluma.instance, 2).run();
        PreferenceManager.getDefaultSharedPreferences(Pluma.instance).edit()
                .putBoolean(SplashActivity.KEY_DB_SEEDED, true).putBoolean("KEY_APP_WALK_THROUGH", true).commit();

        // A local subscription with one stored article, written as a feed refresh writes it.
        PlumaDb db = PlumaDb.getInstance(Pluma.instance);
        Feed feed = new Feed("https://feeds.example.org/news.xml", "https://example.org", "Example News", null, 1);
        db.getMediaNotificationHelper().insertFeed(feed);
        String title = "A story read aloud";
        ArticleEntity article = new ArticleEntity();
        article.id = "https://example.org/story-0";
        article.url = pageUrl;
        article.title = title;
        article.description = "<p>First sentence here. Second sentence there.</p>";
        article.timeStamp = System.currentTimeMillis();
        article.channelId = feed.id;
        QueryRunner.runBlocking((PlumaDb_Impl) db, false, true, new ArticleInsertCall(db.articleDao(), article, 0));
        ArticleFeedCrossRef link = new ArticleFeedCrossRef();
        link.articleId = article.id;
        link.feedId = feed.id;
        QueryRunner.runBlocking((PlumaDb_Impl) db, false, true, new DaoWriteCall(db.articleDao(), 5, link));

        SplashActivity splash = StartRunner.launch(SplashActivity.class, null);
        MainActivity main = StartRunner.launch(MainActivity.class, StartRunner.waitForNextActivity(splash));
        main.selectTab(R.id.tab_stories);
        StartRunner.settle(() -> StartRunner.findText(main.getWindow().getDecorView(), title) != null, 5_000);
        RecyclerView list = ((ArticleListFragment5<?>) main.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container)).getRecyclerView();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ArticleViewActivity reader = StartRunner.launch(ArticleViewActivity.class, StartRunner.waitForNextActivity(main));
        StartRunner.settle(() -> reader.adapter.getCount() == 1 && reader.clickListener != null, 5_000);

        // The reader's action menu: play.
        reader.binding.overflowButton.performClick();
        ViewPager pager = reader.binding.viewPager;
        Fragment page = (Fragment) reader.adapter.instantiateItem(pager, pager.getCurrentItem());
        ArticleMenuFragment[] menu = new ArticleMenuFragment[1];
        StartRunner.settle(() -> (menu[0] = (ArticleMenuFragment) page.getChildFragmentManager()
                .findFragmentByTag("re")) != null && menu[0].articleRef != null, 5_000);
        assertNotNull("the menu has no article", menu[0].articleRef);
        menu[0].binding.playButton.performClick();

        // The article enters the playlist, which the playlist screen lists, and the app binds the TTS service.
        StartRunner.settle(() -> playlistCount((PlumaDb_Impl) db, article.id) == 1
                && !shadowOf(Pluma.instance).getBoundServiceConnections().isEmpty(), 5_000);
        assertEquals("tts_playlist row", 1, playlistCount((PlumaDb_Impl) db, article.id));
        assertEquals(1, shadowOf(Pluma.instance).getBoundServiceConnections().size());
        TTSPlayListActivity playlist = StartRunner.launch(TTSPlayListActivity.class,
                new Intent(Pluma.instance, TTSPlayListActivity.class));
        StartRunner.settle(() -> StartRunner.findText(playlist.getWindow().getDecorView(), title) != null, 5_000);
        TtsPlaylistFragment shown = (TtsPlaylistFragment) playlist.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        assertEquals(1, shown.adapter.getItemCount());
        assertNotNull("the playlist does not list the article", StartRunner.findText(playlist.getWindow().getDecorView(), title));

        // The system creates the bound service and its engine reports ready: the article is read aloud
        // to its end, then leaves the playlist.
        PlumaTTSService service = Robolectric.buildService(PlumaTTSService.class,
                new Intent(Pluma.instance, PlumaTTSService.class)).create().bind().get();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        StartRunner.settle(() -> playlistCount((PlumaDb_Impl) db, article.id) == 0, 5_000);
        assertTrue("spoken: " + tts.getSpokenTextList(), tts.getSpokenTextList().contains("Article Title: " + title));
        assertTrue("spoken: " + tts.getSpokenTextList(), tts.getSpokenTextList().stream().anyMatch(t -> t.contains("sentence") || t.contains("paragraph")));
        assertEquals("finished article leaves the playlist", 0, playlistCount((PlumaDb_Impl) db, article.id));
        StartRunner.settle(() -> shown.adapter.getItemCount() == 0, 5_000);
        assertEquals(0, shown.adapter.getItemCount());
    }

    private static int playlistCount(PlumaDb_Impl db, String id) {
        try (Cursor c = db.getWritableDatabase().rawQuery("SELECT COUNT(*) FROM tts_playlist WHERE id = ?", new String[]{id})) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }
}
