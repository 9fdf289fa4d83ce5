package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import java.lang.ref.WeakReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.subscriptions.categories.ChooseCategoryActivity;
import unnamed.DiscoverFragment;

/** Subscriptions tab, add button, search a feed URL (Feedly search on the stand-in), subscribe into a category. */
@RunWith(AndroidJUnit4.class)
public class AddContentTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void searchedFeedIsSubscribedAndListed() {
        MainActivity main = StartRunner.launchAfterFirstRun();
        DiscoverFragment discover = StartRunner.openDiscover(main);
        String url = server.baseUrl() + "feeds/rss.xml";
        RecyclerView results = StartRunner.search(discover, url); // typed or pasted: searched after 500 ms
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /feedly/v3/search/feeds")));
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.subscribe_button).performClick();

        // The category chooser opens for a result; the user picks the first category.
        StartRunner.settle(() -> false, 300);
        String category = StartRunner.chooseFirstCategory(discover.requireActivity())
                .getStringArrayListExtra(ChooseCategoryActivity.KEY_SELECTED_CATEGORIES).get(0);

        PlumaDb db = PlumaDb.getInstance(Pluma.instance);
        Feed[] stored = new Feed[1];
        StartRunner.settle(() -> (stored[0] = db.feedDao().findByFeedId("feed/" + url)) != null, 10_000);
        assertNotNull("the feed was not stored", stored[0]);
        assertEquals("Stub feed", stored[0].title);
        assertEquals(1, StartRunner.count("SELECT COUNT(*) FROM CategoryFeedCrossRef WHERE categoryId = ? AND feedId = ?", category, stored[0].id));

        // Back on the subscriptions tab (still shown under the add screen) the new feed is listed.
        discover.requireActivity().finish();
        StartRunner.settle(() -> StartRunner.findText(main.getWindow().getDecorView(), stored[0].title) != null, 5_000);
        assertNotNull("not listed on the subscriptions tab", StartRunner.findText(main.getWindow().getDecorView(), stored[0].title));
    }

    @Test
    public void recreatedAddScreenLetsItsOldSearchGo() {
        WeakReference<Fragment> old = new WeakReference<>(StartRunner.openDiscover(StartRunner.launchAfterFirstRun()));
        old.get().requireActivity().recreate(); // as on rotation: the search is destroyed and made again
        StartRunner.settle(() -> {
            System.gc();
            return old.get() == null;
        }, 5_000);
        assertNull("the destroyed search is still held", old.get());
    }
}
