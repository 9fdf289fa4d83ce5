/*
 * Checks the unpaid path of the home top-stories strip. After seeding and storing one headline, it
 * waits until the strip's list shows an item, confirms the account is not Pro, and clicks the
 * strip's button. It then expects the purchase screen intent with purchase mode 0. The strip and
 * count helpers accept either strip class the container may hold, TopStoriesFragment or
 * TopStoriesFragment2.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.iap.PurchaseProActivity;
import brisarix.android.rss.reader.main.MainActivity;
import unnamed.DatabaseUtils;
import unnamed.HomeFragment;
import unnamed.TopStoriesFragment;
import unnamed.TopStoriesFragment2;

/** The home top-stories strip (TopStoriesFragment2 pager in this layout, action 19) shows a stored headline; its headlines button: the full list is Pro, so unpaid it opens the purchase screen (mode 0). */
@RunWith(AndroidJUnit4.class)
public class HeadlinesGateTest {

    @Test
    public void seeAllHeadlinesUnpaidOpensThePurchaseScreen() {
        StartRunner.seed();
        StartRunner.storeHeadline("https://news.example.org/headline-1", "Stored headline story", 0);
        MainActivity main = StartRunner.launchMain();
        // count returns 0 while the home fragment, the strip or its adapter is still missing, so
        // this wait can begin before the tab is built.
        StartRunner.settle(() -> count(strip(main)) > 0, 5_000);
        Fragment strip = strip(main);
        assertNotNull("no top-stories strip on the home tab", strip);
        assertEquals("the strip does not show the stored headline", 1, count(strip));

        // Pro must be off here; with a purchase the same button leads to the full list instead of
        // the purchase screen.
        assertFalse(DatabaseUtils.isPro());
        (strip instanceof TopStoriesFragment ? ((TopStoriesFragment) strip).binding.dismissButton
                : ((TopStoriesFragment2) strip).topStoriesPagerBinding.actionButton).performClick();
        Intent open = StartRunner.waitForNextActivity(main);
        assertNotNull("the headlines button opened nothing", open);
        assertEquals(PurchaseProActivity.class.getName(), open.getComponent().getClassName());
        // The -1 default makes a missing extra fail this check instead of passing as 0.
        assertEquals(0, open.getIntExtra(PurchaseProActivity.KEY_PURCHASE_MODE, -1));
    }

    private static Fragment strip(MainActivity main) {
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        // A HomeFragment that is absent, of another type or not yet added gives null, because a
        // fragment's child fragment manager is only usable once it is attached.
        if (!(home instanceof HomeFragment) || !home.isAdded()) {
            return null;
        }
        return home.getChildFragmentManager().findFragmentById(R.id.top_stories_container);
    }

    private static int count(Fragment strip) {
        RecyclerView list = strip instanceof TopStoriesFragment ? ((TopStoriesFragment) strip).binding.recyclerView
                : strip instanceof TopStoriesFragment2 ? ((TopStoriesFragment2) strip).topStoriesPagerBinding.recyclerView : null;
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
