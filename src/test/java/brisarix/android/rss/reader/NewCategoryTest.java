package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.subscriptions.categories.ChooseCategoryActivity;
import unnamed.CategoryWithFeeds;
import unnamed.DialogResult;
import unnamed.Feed2;
import unnamed.FeedCategoriesFragment;
import unnamed.IdUtils;
import unnamed.NewCategoryDialog;

/**
 * The subscriptions tab lists a category with its feeds; the feed's category chooser creates a new
 * category with its add button, selects it for the feed, and the tab lists it; signed in, a failed request to the own
 * server shows an error there and the name can be sent again.
 */
@RunWith(AndroidJUnit4.class)
public class NewCategoryTest {

    @Test
    public void newCategoryIsStoredSelectedAndListedOnTheSubscriptionsTab() {
        MainActivity main = StartRunner.launchAfterFirstRun();
        main.selectTab(R.id.tab_subs);
        // The seeded headline subscriptions are listed under their category.
        String topStories = Pluma.instance.getString(R.string.top_stories);
        StartRunner.settle(() -> StartRunner.findText(main.getWindow().getDecorView(), topStories) != null, 5_000);
        assertNotNull("the category is not listed", StartRunner.findText(main.getWindow().getDecorView(), topStories));

        // The feed menu's "categories" action opens the chooser for the feed.
        FeedCategoriesFragment tab = (FeedCategoriesFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Object feedRow = ((CategoryWithFeeds) tab.categoryAdapter.items.get(0)).feeds.get(0);
        tab.handleActionClick(new DialogResult(R.id.category_container, feedRow));
        Intent pick = StartRunner.waitForNextActivity(main);
        assertNotNull("no chooser", pick);
        // Its header add button opens the new-category dialog.
        ChooseCategoryActivity chooser = StartRunner.launch(ChooseCategoryActivity.class, pick);
        chooser.findViewById(R.id.add_button).performClick();
        StartRunner.settle(() -> dialogOf(chooser) != null, 2_000);
        NewCategoryDialog dialog = dialogOf(chooser);
        assertNotNull("no new-category dialog", dialog);
        dialog.binding.nameInput.setText("podcasts");
        dialog.binding.addCategoryButton.performClick();

        String id = IdUtils.toId("Podcasts");
        PlumaDb db = PlumaDb.getInstance(Pluma.instance);
        StartRunner.settle(() -> db.getCategoryDao().findById(id) != null && dialogOf(chooser) == null, 5_000);
        assertNotNull("not stored", db.getCategoryDao().findById(id));
        assertEquals("Podcasts", db.getCategoryDao().findById(id).categoryTitle);
        // The new category is selected in the chooser and returned for the feed.
        Intent result = shadowOf(chooser).getResultIntent();
        assertNotNull("nothing selected", result);
        assertTrue(result.getStringArrayListExtra(ChooseCategoryActivity.KEY_SELECTED_CATEGORIES).contains(id));

        // Back on the tab, the feed is filed under the new category too, which the tab now lists.
        shadowOf(main).receiveResult(pick, android.app.Activity.RESULT_OK, result);
        StartRunner.settle(() -> titles(tab).contains("Podcasts"), 5_000);
        assertTrue("not listed on the tab: " + titles(tab), titles(tab).contains("Podcasts"));

        // Signed in, with the own server out of reach: the dialog shows the error and takes a name again.
        StartRunner.signIn();
        tab.handleActionClick(new DialogResult(R.id.category_container, feedRow));
        ChooseCategoryActivity again = StartRunner.launch(ChooseCategoryActivity.class, StartRunner.waitForNextActivity(main));
        again.findViewById(R.id.add_button).performClick();
        StartRunner.settle(() -> dialogOf(again) != null, 2_000);
        NewCategoryDialog failing = dialogOf(again);
        failing.binding.nameInput.setText("gadgets");
        failing.binding.addCategoryButton.performClick();
        String error = main.getString(R.string.generic_error_message);
        View sheet = failing.getDialog().getWindow().getDecorView();
        StartRunner.settle(() -> StartRunner.findText(sheet, error) != null, 10_000);
        assertNotNull("no error shown", StartRunner.findText(sheet, error));
        assertTrue("no second try", failing.binding.addCategoryButton.isEnabled());
    }

    private static List<String> titles(FeedCategoriesFragment tab) {
        List<String> titles = new ArrayList<>();
        for (Object row : tab.categoryAdapter.items) {
            titles.add(((Feed2) row).getTitle());
        }
        return titles;
    }

    private static NewCategoryDialog dialogOf(ChooseCategoryActivity chooser) {
        Fragment list = chooser.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        for (Fragment child : list.getChildFragmentManager().getFragments()) {
            if (child instanceof NewCategoryDialog && child.isAdded()) {
                return (NewCategoryDialog) child;
            }
        }
        return null;
    }
}
