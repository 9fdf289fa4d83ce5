/*
 * Exercises the signed-in own account's sync against the server of StubServerRule. Before each
 * test, one local feed is stored and the account is signed in. The first test has the server hold
 * a subscription and a favorite, then reads the local story and refreshes the stories list. It
 * checks that the read marker, read time and local subscription reached the server, and that the
 * remote feed's two stories and favorite arrived with the spinner stopped. The second test
 * subscribes from a discover search and then syncs. The third makes the server fail the sync and
 * checks the error in the popup and in the account row.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.Feed;
import unnamed.DiscoverFragment;
import unnamed.StoriesFragment;

/**
 * The own account's sync both ways (a story read in the reader sends its read marker and its read
 * time), and its sync-complete broadcast ending the open list's refresh; then a failed sync, shown
 * in the sync status popup.
 */
@RunWith(AndroidJUnit4.class)
public class OwnSyncTest {

    private static final String STORY = "https://example.org/story-0";

    @Rule
    public final StubServerRule server = new StubServerRule();
    private Feed local;

    @Before
    public void signedIn() {
        local = StartRunner.storeLocalFeed("Local story");
        StartRunner.signIn();
    }

    @Test
    public void pullSyncsBothWaysIntoTheOpenList() {
        // Another device of the user subscribed to the stand-in's feed and starred its first story.
        String feedUrl = server.baseUrl() + "feeds/rss.xml";
        // Server-side state is set before the main screen launches, so that the later refresh
        // pulls it in.
        server.pluma.subscribe(feedUrl);
        server.pluma.mark("favorite", server.baseUrl() + "pages/1.html");
        MainActivity main = StartRunner.launchMain();
        // readFrom is the lower bound for the read time sent to the server. The upper bound is
        // taken at the assertion itself.
        long readFrom = System.currentTimeMillis();
        StartRunner.openReader(main, 0).finish(); // the local story, read in the reader
        main.selectTab(R.id.tab_home); // leaving the list commits its read marks; the story leaves the unread list
        main.selectTab(R.id.tab_stories);
        // The wait needs STORY marked read and the unread list empty. The count taken next is
        // therefore the baseline before the refresh.
        StartRunner.settle(() -> StartRunner.count("SELECT is_read FROM articles WHERE id = ?", STORY) == 1
                && StartRunner.storiesList(main) != null && StartRunner.storiesList(main).getAdapter().getItemCount() == 0, 5_000);
        RecyclerView list = StartRunner.storiesList(main);
        StoriesFragment stories = (StoriesFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        int before = list.getAdapter().getItemCount();
        // The refresh is triggered on the fragment directly, then job 100 is run. That is the same
        // job id the login test finds pending after sign-in.
        stories.onRefresh();
        StartRunner.runJob(100);
        // "before + 2" stands for the two stories of the remote feed. The same wait also needs the
        // spinner off and both the read marker and the read time present on the server.
        StartRunner.settle(() -> list.getAdapter().getItemCount() == before + 2 && !stories.binding.swipeRefresh.isRefreshing()
                && server.pluma.markers("read").contains(STORY) && server.pluma.readTimes().containsKey(STORY), 15_000);

        PlumaDb db = PlumaDb.getInstance(Pluma.instance);
        assertEquals(List.of("Stub feed"), StartRunner.strings(db, "SELECT title FROM subscriptions WHERE id = ?", "feed/" + feedUrl));
        assertEquals(2, StartRunner.count("SELECT COUNT(*) FROM articles WHERE channel_id = ?", "feed/" + feedUrl));
        assertEquals(1, StartRunner.count("SELECT is_favorite FROM articles WHERE id = ?", server.baseUrl() + "pages/1.html"));
        assertTrue(server.pluma.markers("read").contains(STORY));
        Long readAt = server.pluma.readTimes().get(STORY);
        assertTrue("read time " + readAt, readAt != null && readAt >= readFrom && readAt <= System.currentTimeMillis());
        // A POST to the subscriptions endpoint carrying the local feed's URL shows that the sync
        // pushed local state as well as pulling.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST /pluma/subscriptions") && r.contains(local.url)));
        assertEquals(before + 2, list.getAdapter().getItemCount());
        assertFalse("spinner still on after the sync", stories.binding.swipeRefresh.isRefreshing());
    }

    @Test
    public void searchResultSubscribedFromTheScreenGetsItsStories() {
        MainActivity main = StartRunner.launchMain();
        DiscoverFragment discover = StartRunner.openDiscover(main);
        RecyclerView results = StartRunner.search(discover, server.baseUrl() + "feeds/rss.xml");
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.subscribe_button).performClick();
        // A condition that is never true makes this call only let 300 ms pass before the category
        // is chosen.
        StartRunner.settle(() -> false, 300);
        StartRunner.chooseFirstCategory(discover.requireActivity());
        StartRunner.settle(() -> StartRunner.shownSubscribed(results, 0), 10_000);
        discover.requireActivity().finish();

        StartRunner.runSync(main, 0);
        RecyclerView list = StartRunner.showStories(main);
        // "First & item" is a story title the subscribed feed is expected to bring into the list
        // after the sync.
        StartRunner.settle(() -> StartRunner.position(list, "First & item") >= 0, 10_000);
        assertTrue("the subscribed feed's stories are not listed", StartRunner.position(list, "First & item") >= 0);
    }

    @Test
    public void failedSyncShowsInThePopup() {
        // The flag is set before launch so that the sync started from the popup is refused by the
        // server.
        server.pluma.plumaFailSync = true;
        MainActivity main = StartRunner.launchMain();
        SyncStatusPopupTest.openPopup(main, main.getString(R.string.sync_now)).findViewById(R.id.button_container).performClick();
        StartRunner.runJob(100);
        String error = "Error: The sync service is unavailable";
        // The status value can be null until the sync reports, so the wait reads message only when
        // a value is there.
        StartRunner.settle(() -> error.equals(main.syncStatusModel.statusLiveData.getValue() == null ? null
                : main.syncStatusModel.statusLiveData.getValue().message), 15_000);
        View popup = SyncStatusPopupTest.openPopup(main, main.getString(R.string.sync_now));
        StartRunner.settle(() -> StartRunner.findText(popup, error) != null, 2_000);
        assertNotNull("error not shown", StartRunner.findText(popup, error));
        // Account 0's stored syncError holds the message without the "Error: " prefix that the
        // status text carries.
        assertEquals(List.of("The sync service is unavailable"),
                StartRunner.strings(PlumaDb.getInstance(Pluma.instance), "SELECT syncError FROM accounts WHERE id = ?", 0));
    }
}
