/*
 * Checks the Stories tab's list menu against a local feed of three stories, judging each action by
 * the titles the list holds and by what it stores in preferences or the database. Every test first
 * calls openStories, which fills the main and list fields and waits until all three titles are
 * listed newest first. Menus and sheets are opened by clicks and then looked up among the list
 * fragment's child fragments. Read marks wait in pending_markers while the list is shown, so the
 * mark tests count those first, leave the tab through leaveTheList, and only then wait for
 * is_read.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.main.MainActivity;
import unnamed.Article;
import unnamed.ArticleListFragment5;
import unnamed.BindingStateListener;
import unnamed.ListTypeDialog;
import unnamed.MarkReadConfirmationSheet;
import unnamed.OptionsSheet;
import unnamed.SortMenuFragment;
import unnamed.SubscriptionMainMenuFragment;
import unnamed.SwipeCategoryAdapter;
import unnamed.ViewStateTransition;

/**
 * The Stories tab's list menu on the local account: the toolbar's overflow opens the list's
 * menu (SubscriptionMainMenuFragment): all / unread stories, the sort order (SortMenuFragment), the
 * view type (ListTypeDialog), mark all read (MarkReadConfirmationSheet); a row's long press opens
 * its options (OptionsSheet) with mark above / below read.
 */
@RunWith(AndroidJUnit4.class)
public class StoryListMenuTest {
    /**
     * StartRunner.count with this query yields one story's is_read; the assertions expect 1 for a
     * read story and 0 for an unread one.
     */
    private static final String READ = "SELECT is_read FROM articles WHERE id = ?";
    /**
     * Counts read rows across the whole articles table, not only this feed's.
     */
    private static final String ALL_READ = "SELECT COUNT(*) FROM articles WHERE is_read = 1";
    /**
     * Index order is the listing order, newest first; the ids follow it, so story-1 is "Middle
     * story".
     */
    static final String[] TITLES = {"Newest story", "Middle story", "Oldest story"};

    /**
     * Both fields are null until openStories runs, so every test must call it before anything
     * else.
     */
    private MainActivity main;
    private ArticleListFragment5<?> list;

    /** The stored stories (story-0 newest) on the Stories tab. */
    private void openStories() {
        StartRunner.storeLocalFeed(TITLES);
        main = StartRunner.launchMain();
        StartRunner.showStories(main);
        // Once showStories has run, the container holds the list fragment, whose child fragment
        // manager hosts every menu used here.
        list = (ArticleListFragment5<?>) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Waiting here keeps later clicks from acting on an adapter that has not loaded all three
        // stories yet.
        settleListing("Newest story, Middle story, Oldest story");
    }

    /** Opens the list's menu from the toolbar's overflow. */
    private SubscriptionMainMenuFragment menu() {
        main.findViewById(R.id.overflow_button).performClick();
        return shown(SubscriptionMainMenuFragment.class);
    }

    private <T extends Fragment> T shown(Class<T> type) {
        // Looks in the list fragment's own child manager, not the activity's, because the menus
        // are attached there.
        return StartRunner.shown(list.getChildFragmentManager(), type);
    }

    /** The titles of the stories the list holds, top to bottom. */
    private String listed() {
        StringBuilder out = new StringBuilder();
        // Each adapter item is cast to Article, so the loop reads the titles in adapter order.
        for (Object item : ((SwipeCategoryAdapter) list.getRecyclerView().getAdapter()).getItems()) {
            // The separator goes only between titles, e.g. "Newest story, Middle story".
            out.append(out.length() > 0 ? ", " : "").append(((Article) item).getTitle());
        }
        return out.toString();
    }

    private void settleListing(String expected) {
        // Polls for up to 5000 ms; the assert that follows makes a timeout fail with the expected
        // and actual listings.
        StartRunner.settle(() -> expected.equals(listed()), 5_000);
        assertEquals(expected, listed());
    }

    @Test
    public void filterShowsAllStoriesOrTheUnreadOnes() {
        openStories();
        ((PlumaDb_Impl) PlumaDb.getInstance(Pluma.instance)).getWritableDatabase()
                .execSQL("UPDATE articles SET is_read = 1 WHERE id = ?", new Object[]{"https://example.org/story-1"});
        // Reading story-1 directly in the database lets the two filters differ: all stories keeps
        // it listed, and the stored filter is 1.
        menu().binding.allStoriesButton.performClick();
        settleListing("Newest story, Middle story, Oldest story");
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getInt("KEY_STORIES_VIEW_FILTER", -1));

        menu().binding.unreadButton.performClick();
        // Unread drops the middle story just marked read, and the filter stored becomes 0.
        settleListing("Newest story, Oldest story");
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getInt("KEY_STORIES_VIEW_FILTER", -1));
    }

    @Test
    public void sortOrderPutsTheOldestFirst() {
        openStories();
        menu().binding.sortButton.performClick();
        SortMenuFragment sort = shown(SortMenuFragment.class);
        // Choosing the first option and applying reverses the listing to oldest first, stored as
        // sort order 1.
        sort.binding.firstOption.performClick();
        sort.binding.applyButton.performClick();
        settleListing("Oldest story, Middle story, Newest story");
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getInt("KEY_STORIES_SORT_ORDER", -1));
    }

    @Test
    public void viewTypeRedrawsTheRows() {
        openStories();
        RecyclerView rows = list.getRecyclerView();
        // The default rows use BindingStateListener holders, so a changed holder class later shows
        // a real redraw.
        assertTrue("thumbnail rows first", rows.findViewHolderForAdapterPosition(0) instanceof BindingStateListener);
        menu().binding.listViewTypeButton.performClick();
        ListTypeDialog types = shown(ListTypeDialog.class);
        RadioGroup group = types.radioGroup;
        for (int i = 0; i < group.getChildCount(); i++) {
            // Integer.valueOf(4).equals is false for a null tag or one that is not an Integer, so
            // only the button tagged 4 is checked.
            if (Integer.valueOf(4).equals(group.getChildAt(i).getTag())) {
                ((RadioButton) group.getChildAt(i)).setChecked(true);
            }
        }
        types.getView().findViewById(R.id.apply_article_view_button).performClick();
        // The holders are rebound after the apply click, so this waits for position 0 to get the
        // new holder class.
        StartRunner.settle(() -> rows.findViewHolderForAdapterPosition(0) instanceof ViewStateTransition, 5_000);
        assertTrue("the rows are not drawn comfortable", rows.findViewHolderForAdapterPosition(0) instanceof ViewStateTransition);
        // The stored view type is the tag of the radio button chosen.
        assertEquals(4, PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getInt("KEY_STORIES_VIEW_TYPE", -1));
    }

    /** The read marks (pending_markers) are kept while the list is shown and written when it is left. */
    private void leaveTheList(int marks) {
        // Confirms the marks are still pending before leaving the list, which is what writes them
        // to the articles rows.
        StartRunner.settle(() -> StartRunner.count("SELECT COUNT(*) FROM pending_markers") == marks, 5_000);
        assertEquals(marks, StartRunner.count("SELECT COUNT(*) FROM pending_markers"));
        main.selectTab(R.id.tab_home);
    }

    @Test
    public void markAllReadAfterTheConfirmation() {
        openStories();
        menu().binding.markAllReadButton.performClick();
        shown(MarkReadConfirmationSheet.class).binding.confirmButton.performClick();
        // All three stories end up as pending marks, and each one is read once the list is left.
        leaveTheList(3);
        StartRunner.settle(() -> StartRunner.count(ALL_READ) == 3, 5_000);
        assertEquals(3, StartRunner.count(ALL_READ));
    }

    @Test
    public void markTheStoriesAboveOrBelowARowRead() {
        openStories();
        // Position 1 is the middle story, so "above" covers only the newest story and "below" only
        // the oldest.
        list.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performLongClick();
        shown(OptionsSheet.class).getView().findViewById(R.id.mark_above_read_button).performClick();
        // Waits until the first sheet has left the list's child fragments, so shown() below finds
        // the sheet opened by the second long press.
        StartRunner.settle(() -> list.getChildFragmentManager().getFragments().isEmpty(), 5_000);
        list.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performLongClick();
        shown(OptionsSheet.class).getView().findViewById(R.id.mark_below_read_button).performClick();
        // One mark from each option: the newest story from above, the oldest from below.
        leaveTheList(2);
        StartRunner.settle(() -> StartRunner.count(ALL_READ) == 2, 5_000);
        assertEquals("the newest story (above the middle one) is not read", 1, StartRunner.count(READ, "https://example.org/story-0"));
        assertEquals("the oldest story (below the middle one) is not read", 1, StartRunner.count(READ, "https://example.org/story-2"));
        // The pressed row itself stays unread; neither option covers it.
        assertEquals(0, StartRunner.count(READ, "https://example.org/story-1"));
    }
}
