/*
 * Drives the main screen's toolbar under Robolectric. For each of the two tabs, the test selects
 * the tab and clicks the overflow button. It then waits until the fragment in the container holds
 * a SubscriptionMainMenuFragment tagged "dq0" among its children. Next it clicks the TTS button
 * twice. With no speaking article, the started intent must name TTSPlayListActivity. After an
 * article is set as speaking in the AppContainer singleton, the intent must name TTSPlayerActivity
 * and carry that article's id, so the playlist case has to run first.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.ArticleEntity;
import brisarix.android.rss.reader.tts.TTSPlayListActivity;
import brisarix.android.rss.reader.tts.TTSPlayerActivity;
import unnamed.AppContainer;
import unnamed.ArticleListItem2;
import unnamed.SubscriptionMainMenuFragment;

/** The main toolbar: the overflow opens the shown story list's menu (Stories and Favorites tabs); the TTS button opens the playlist, or the player while an article is being read. */
@RunWith(AndroidJUnit4.class)
public class ToolbarTest {

    @Test
    public void overflowOpensTheListsMenuAndTtsOpensPlaylistOrPlayer() {
        StartRunner.storeLocalFeed("A story");
        MainActivity main = StartRunner.launchMain();
        for (int tab : new int[]{R.id.tab_stories, R.id.tab_fav}) {
            main.selectTab(tab);
            // The condition is always false, so settle just runs the clock for 300 ms. This lets
            // the tab switch finish before the container's fragment is looked up.
            StartRunner.settle(() -> false, 300);
            // The list is looked up again after each switch, so the menu is searched for in the
            // fragment that the current tab shows.
            Fragment list = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            main.findViewById(R.id.overflow_button).performClick();
            // The menu is attached to the list fragment's child manager, not the activity's, so
            // the wait polls that manager.
            StartRunner.settle(() -> list.getChildFragmentManager().findFragmentByTag("dq0") != null, 5_000);
            assertTrue("no menu on " + list.getClass().getSimpleName(),
                    list.getChildFragmentManager().findFragmentByTag("dq0") instanceof SubscriptionMainMenuFragment);
        }

        main.findViewById(R.id.tts_button).performClick();
        Intent playlist = StartRunner.waitForNextActivity(main);
        assertEquals(TTSPlayListActivity.class.getName(), playlist.getComponent().getClassName());

        ArticleEntity reading = new ArticleEntity();
        reading.id = "https://example.org/story-0";
        AppContainer.getInstance().setSpeakingArticle(new ArticleListItem2(reading), true);
        // The click is only made once the speaking article's value is non-null, so the button sees
        // the new state.
        StartRunner.settle(() -> AppContainer.getInstance().speakingArticle.getValue() != null, 2_000);
        main.findViewById(R.id.tts_button).performClick();
        Intent player = StartRunner.waitForNextActivity(main);
        assertEquals(TTSPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player is opened on the speaking article: its id travels in this extra.
        assertEquals(reading.id, player.getStringExtra("brisarix.android.rss.reader.tts.KEY_ARTICLE_ID"));
    }
}
