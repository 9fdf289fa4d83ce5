/*
 * Seeds a feed in "Tech" plus an empty "Science" category, opens the feed's settings, and follows
 * the category row's start-for-result intent into the chooser. It ticks Science, hands the
 * chooser's result back to the settings screen through Robolectric's shadows, then checks the
 * stored links and the category summary. The row helper finds a chooser row by its title among the
 * laid-out rows.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;

import brisarix.android.rss.reader.model.Category;
import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.subscriptions.FeedAboutActivity;
import brisarix.android.rss.reader.subscriptions.categories.ChooseCategoryActivity;
import unnamed.ArticleCache;
import unnamed.FeedCategoriesFragment;
import unnamed.IdUtils;
import unnamed.SubscriptionSettingsFragment;

/** The feed settings' category row opens the chooser with the feed's categories ticked; a change is stored. */
@RunWith(AndroidJUnit4.class)
public class ChooseCategoriesTest {

    @Test
    public void chooserShowsTheFeedsCategoriesAndStoresAChange() {
        Feed feed = SubsTab.techFeed("A story");
        // A second category with no feeds, so the chooser shows one unticked row.
        SubsTab.db().getCategoryDao().insertCategory(new Category("Science"));
        FeedAboutActivity about = FeedSettingsTest.openSettings(SubsTab.open());
        SubscriptionSettingsFragment settings = FeedSettingsTest.settings(about);
        // Before any change, the summary shows the single category.
        assertEquals("Tech", settings.binding.categoryValue.getText().toString());

        settings.binding.categoryContainer.performClick();
        // Robolectric records the result-request intent instead of starting the activity, so the
        // chooser is launched by hand with it.
        ShadowActivity.IntentForResult pick = shadowOf(about).getNextStartedActivityForResult();
        assertEquals(ChooseCategoryActivity.class.getName(), pick.intent.getComponent().getClassName());
        ChooseCategoryActivity chooser = StartRunner.launch(ChooseCategoryActivity.class, pick.intent);
        // The chooser reuses FeedCategoriesFragment in fragment_container to list the categories.
        RecyclerView list = ((FeedCategoriesFragment) chooser.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).getRecyclerView();
        // Waits for both rows to be bound, since row() only sees laid-out children.
        StartRunner.settle(() -> row(list, "Science") != null && row(list, "Tech") != null, 5_000);
        assertTrue("Tech is not ticked", row(list, "Tech").binding.checkBox.isChecked());
        assertTrue(!row(list, "Science").binding.checkBox.isChecked());

        // Science is ticked too; the screen takes the chooser's result and stores both.
        row(list, "Science").binding.checkBox.performClick();
        // Ticking a box sets RESULT_OK at once; there is no confirm step.
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // The request intent must match the captured one for Robolectric to route the chooser's
        // result back to the settings screen.
        shadowOf(about).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        // IN (?, ?) counts links to either category, so 2 means the feed is filed under both.
        String sql = "SELECT COUNT(*) FROM CategoryFeedCrossRef WHERE feedId = ? AND categoryId IN (?, ?)";
        StartRunner.settle(() -> StartRunner.count(sql, feed.id, IdUtils.toId("Tech"), IdUtils.toId("Science")) == 2, 5_000);
        assertEquals(2, StartRunner.count(sql, feed.id, IdUtils.toId("Tech"), IdUtils.toId("Science")));
        StartRunner.settle(() -> settings.binding.categoryValue.getText().toString().contains("Science"), 5_000);
        // The categories are listed in this order and joined with ", ".
        assertEquals("Tech, Science", settings.binding.categoryValue.getText().toString());
    }

    /**
     * Only attached children are scanned, so a row scrolled off screen yields null. The title is
     * compared with contentEquals because the view holds a CharSequence.
     */
    private static ArticleCache.Row row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof ArticleCache.Row && title.contentEquals(((ArticleCache.Row) holder).binding.titleView.getText())) {
                return (ArticleCache.Row) holder;
            }
        }
        return null;
    }
}
