package brisarix.android.rss.reader;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.Category;
import brisarix.android.rss.reader.model.Feed;
import unnamed.CategoryFeedCrossRef;
import unnamed.FeedCategoriesFragment;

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
