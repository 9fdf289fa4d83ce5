/*
 * Drives the app from the main screen into global search. It stores two local articles, clicks the
 * toolbar search button and checks that the next activity is GlobalSearchActivity, then starts it
 * with that intent and types a word. After advancing the main looper past the typing delay, it
 * reads the article tab's list to see which titles appear.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

import java.time.Duration;

import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.search.GlobalSearchActivity;
import unnamed.SearchFragment;

/** The toolbar's search button opens the global search; a word lists the local article that has it. */
@RunWith(AndroidJUnit4.class)
public class GlobalSearchTest {

    @Test
    public void searchButtonFindsTheMatchingLocalArticle() {
        // Only this title contains "bridge", the word typed below, so it is the single expected
        // hit.
        String match = "Harbour bridge reopens after repairs";
        String other = "Local team wins the final";
        StartRunner.storeLocalFeed(match, other);

        MainActivity main = StartRunner.launchMain();
        main.findViewById(R.id.search_button).performClick();
        Intent next = StartRunner.waitForNextActivity(main);
        assertNotNull("the search button opened nothing", next);
        assertEquals(GlobalSearchActivity.class.getName(), next.getComponent().getClassName());
        GlobalSearchActivity search = StartRunner.launch(GlobalSearchActivity.class, next);

        // The article tab searches 500 ms after the last keystroke.
        search.binding.searchField.setText("bridge");
        // Robolectric's main looper only runs delayed work when advanced; 600 ms is 100 ms past
        // the search delay, so the pending query gets to run.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        StartRunner.settle(() -> StartRunner.findText(search.binding.viewPager, match) != null, 5_000);
        assertEquals(0, search.binding.viewPager.getCurrentItem());
        // The article tab is reached through the activity's searchListener field, cast to
        // SearchFragment.
        SearchFragment articles = (SearchFragment) search.searchListener;
        assertNotNull("the article tab is not listening to the search", articles);
        RecyclerView list = articles.getRecyclerView();
        assertNotNull("the article tab does not list the match", StartRunner.findText(list, match));
        assertNull("the article tab lists an article without the word", StartRunner.findText(list, other));
    }
}
