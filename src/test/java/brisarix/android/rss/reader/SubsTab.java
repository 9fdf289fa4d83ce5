package brisarix.android.rss.reader;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.Category;
import brisarix.android.rss.reader.model.Feed;
import unnamed.CategoryFeedCrossRef;
import unnamed.CategoryMenuFragment;
import unnamed.FeedCategoriesFragment;
import unnamed.SubscriptionMenuFragment;

/** Steps the subscriptions tests share: a local feed filed under "Tech", the subscriptions tab and its rows. */
final class SubsTab {

    static final String FEED = "Example News";

    private SubsTab() {
    }

    static PlumaDb db() {
        return PlumaDb.getInstance(Pluma.instance);
    }

    /** StartRunner.storeLocalFeed's feed (its stories unread), filed under the category "Tech". */
    static Feed techFeed(String... titles) {
        Feed feed = StartRunner.storeLocalFeed(titles);
        Category tech = new Category("Tech");
        db().getCategoryDao().insertCategory(tech);
        db().getCategoryDao().insertCrossRef(new CategoryFeedCrossRef(feed.id, tech.id));
        return feed;
    }

    /** Launches the app after its first run and shows the subscriptions tab, with the feed listed. */
    static MainActivity open() {
        MainActivity main = StartRunner.launchMain();
        main.selectTab(R.id.tab_subs);
        StartRunner.settle(() -> StartRunner.findText(main.getWindow().getDecorView(), FEED) != null, 5_000);
        assertNotNull("the feed is not listed", StartRunner.findText(main.getWindow().getDecorView(), FEED));
        return main;
    }

    static FeedCategoriesFragment tab(MainActivity main) {
        return (FeedCategoriesFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Long-presses the feed's tile on main's tab: its menu, once the feed is loaded. */
    static SubscriptionMenuFragment feedMenu(MainActivity main) {
        press(main.getWindow().getDecorView(), FEED, true);
        SubscriptionMenuFragment menu = StartRunner.shown(tab(main).getChildFragmentManager(), SubscriptionMenuFragment.class);
        StartRunner.settle(() -> menu.selectedItem != null, 5_000);
        assertNotNull("the menu has no feed", menu.selectedItem);
        return menu;
    }

    /** Long-presses the category's title on a subscriptions tab (of any account): its options sheet, once the category is loaded. */
    static CategoryMenuFragment categoryMenu(Fragment tab, String title) {
        press(tab.requireView(), title, true);
        CategoryMenuFragment menu = StartRunner.shown(tab.getChildFragmentManager(), CategoryMenuFragment.class);
        StartRunner.settle(() -> menu.category != null, 5_000);
        assertNotNull("the menu has no category", menu.category);
        return menu;
    }

    /** Taps, or long-presses, the view that shows text, or else its list row (a feed's tile, a category's title). */
    static void press(View root, String text, boolean longPress) {
        View view = StartRunner.findText(root, text);
        assertNotNull(text + " is not shown", view);
        while (!(longPress ? view.isLongClickable() : view.isClickable()) && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        if (longPress) {
            view.performLongClick();
        } else {
            view.performClick();
        }
    }
}
