/*
 * Checks that the home tab's recently read strip lists only stories opened in the reader, newest
 * read first. Three stories are stored and two are opened and closed in the reader, in a set
 * order. The test then polls the home fragment's children for the strip until its second row is
 * drawn, and checks the row count and which title is in each row.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Collections;

import brisarix.android.rss.reader.home.RecentlyReadFragment;
import brisarix.android.rss.reader.main.MainActivity;

/**
 * The home tab's recently read strip (ConnectionCallable kind 1): the stories read in the reader
 * (their read time written as the list commits the reader's marks), newest read first; unread ones are not listed.
 */
@RunWith(AndroidJUnit4.class)
public class RecentlyReadTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void homeTabListsTheStoriesReadLastNewestFirst() {
        String[] titles = {"Read last", "Never opened", "Read first"};
        StartRunner.storeLocalFeed(titles);
        MainActivity main = StartRunner.launchMain();
        // Position 2 is opened before position 0, so "Read first" gets the earlier read time and
        // "Read last" the later one.
        StartRunner.openReader(main, 2).finish(); // read stories leave the unread list
        StartRunner.openReader(main, 0).finish();
        main.selectTab(R.id.tab_home);
        RecentlyReadFragment[] found = new RecentlyReadFragment[1];
        StartRunner.settle(() -> {
            Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            // Before the tab's fragment is committed, home is null and the loop runs over an empty
            // list; a match found on an earlier poll is kept.
            for (Fragment f : home == null ? Collections.<Fragment>emptyList() : home.getChildFragmentManager().getFragments()) {
                found[0] = f instanceof RecentlyReadFragment ? (RecentlyReadFragment) f : found[0];
            }
            // Waiting for the holder at position 1 means both expected rows are bound before the
            // assertions.
            return found[0] != null && found[0].binding != null && found[0].binding.recyclerView.findViewHolderForAdapterPosition(1) != null;
        }, 5_000);
        assertNotNull("the home tab shows no recently read strip", found[0]);
        RecyclerView strip = found[0].binding.recyclerView;
        // One of the three stored stories is never opened, so two rows are expected.
        assertEquals(2, strip.getAdapter().getItemCount());
        assertNotNull(StartRunner.findText(strip.findViewHolderForAdapterPosition(0).itemView, titles[0]));
        assertNotNull(StartRunner.findText(strip.findViewHolderForAdapterPosition(1).itemView, titles[2]));
    }
}
