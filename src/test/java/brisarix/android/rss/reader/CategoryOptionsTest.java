/*
 * Each test seeds a feed filed under the category "Tech" and opens the subscriptions tab. It then
 * presses one of the three buttons of that category's menu (primary to rename, secondary to
 * delete, tertiary to mark read) and checks the result both in the database and on screen.
 * Categories are looked up by IdUtils.toId of their title, and CategoryFeedCrossRef rows are
 * counted to see where a feed is filed. Each check first waits with StartRunner.settle, because
 * the writes finish after the clicks return.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.Feed;
import unnamed.CategoryMenuFragment;
import unnamed.DeleteCategoryBottomSheet;
import unnamed.FeedCategoriesFragment;
import unnamed.IdUtils;
import unnamed.MarkReadConfirmationSheet;
import unnamed.RenameCategoryFragment;

/** A category's options on the subscriptions tab (long press on its title): rename, delete, mark all read. */
@RunWith(AndroidJUnit4.class)
public class CategoryOptionsTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void renameStoresTheNewTitle() {
        // techFeed stores a feed in "Tech" with the given story titles, before the tab is opened.
        SubsTab.techFeed("A story");
        MainActivity main = SubsTab.open();
        FeedCategoriesFragment tab = SubsTab.tab(main);
        CategoryMenuFragment menu = SubsTab.categoryMenu(SubsTab.tab(main), "Tech");
        menu.binding.primaryButton.performClick();
        // Returns the rename dialog fragment once it is attached to the tab's child fragment
        // manager.
        RenameCategoryFragment rename = StartRunner.shown(tab.getChildFragmentManager(), RenameCategoryFragment.class);
        // The dialog is only driven after its category has been loaded into the fragment.
        StartRunner.settle(() -> rename.category != null, 5_000);
        AlertDialog dialog = (AlertDialog) rename.getDialog();
        // The dialog's first EditText is the title field.
        StartRunner.first(dialog.getWindow().getDecorView(), EditText.class).setText("Gadgets");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The id is derived from the old title. Finding the new title under that id shows that a
        // rename keeps the category's id.
        String id = IdUtils.toId("Tech");
        // Waits for both the stored title and the tab's text, since the list redraws after the
        // database write.
        StartRunner.settle(() -> "Gadgets".equals(SubsTab.db().getCategoryDao().findById(id).categoryTitle)
                && StartRunner.findText(main.getWindow().getDecorView(), "Gadgets") != null, 5_000);
        assertEquals("Gadgets", SubsTab.db().getCategoryDao().findById(id).categoryTitle);
        assertNotNull("the tab shows the old title", StartRunner.findText(main.getWindow().getDecorView(), "Gadgets"));
    }

    @Test
    public void deleteRemovesTheCategoryAndKeepsItsFeed() {
        Feed feed = SubsTab.techFeed("A story");
        MainActivity main = SubsTab.open();
        FeedCategoriesFragment tab = SubsTab.tab(main);
        SubsTab.categoryMenu(SubsTab.tab(main), "Tech").binding.secondaryButton.performClick();
        DeleteCategoryBottomSheet sheet = StartRunner.shown(tab.getChildFragmentManager(), DeleteCategoryBottomSheet.class);
        // The confirm button is pressed only after the sheet's callbacks are set.
        StartRunner.settle(() -> sheet.callbacks != null, 5_000);
        sheet.binding.confirmButton.performClick();

        String id = IdUtils.toId("Tech");
        // Waits until the category row and its label on screen are both gone.
        StartRunner.settle(() -> SubsTab.db().getCategoryDao().findById(id) == null
                && StartRunner.findText(main.getWindow().getDecorView(), "Tech") == null, 5_000);
        assertNull("still stored", SubsTab.db().getCategoryDao().findById(id));
        assertNull("still listed", StartRunner.findText(main.getWindow().getDecorView(), "Tech"));
        // The feed is kept, filed under Uncategorized.
        String uncategorized = IdUtils.toId(Pluma.instance.getString(R.string.uncategorized));
        // Exactly one link row must file the kept feed under Uncategorized.
        assertEquals(1, StartRunner.count("SELECT COUNT(*) FROM CategoryFeedCrossRef WHERE feedId = ? AND categoryId = ?", feed.id, uncategorized));
    }

    @Test
    public void markAllReadMarksTheCategorysStories() {
        // Two stories, so the final count of 2 read stories covers the whole feed.
        Feed feed = SubsTab.techFeed("A story", "Another story");
        MainActivity main = SubsTab.open();
        FeedCategoriesFragment tab = SubsTab.tab(main);
        SubsTab.categoryMenu(SubsTab.tab(main), "Tech").binding.tertiaryButton.performClick();
        MarkReadConfirmationSheet sheet = StartRunner.shown(tab.getChildFragmentManager(), MarkReadConfirmationSheet.class);
        sheet.binding.confirmButton.performClick();

        // Polls until no unread story of the feed is left.
        StartRunner.settle(() -> StartRunner.count("SELECT COUNT(*) FROM articles WHERE channel_id = ? AND is_read = 0", feed.id) == 0, 5_000);
        assertEquals(0, StartRunner.count("SELECT COUNT(*) FROM articles WHERE channel_id = ? AND is_read = 0", feed.id));
        // Both seeded stories are now read, so the stories were updated, not deleted.
        assertEquals(2, StartRunner.count("SELECT COUNT(*) FROM articles WHERE channel_id = ? AND is_read = 1", feed.id));
    }
}
