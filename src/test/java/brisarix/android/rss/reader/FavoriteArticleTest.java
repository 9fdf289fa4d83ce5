/*
 * Stores two stories and stars the first one through the reader's article menu. It then checks the
 * is_favorite column and that the Favorites tab lists only the starred title.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.Fragment;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.article.reading.ArticleViewActivity;
import brisarix.android.rss.reader.main.MainActivity;
import unnamed.FavoritesFragment;

/** The reader's action menu marks the article favorite; the Favorites tab lists it. */
@RunWith(AndroidJUnit4.class)
public class FavoriteArticleTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void readerMenuMarksFavoriteAndFavoritesTabListsIt() {
        String title = "A story worth keeping";
        String other = "A story left alone";
        StartRunner.storeLocalFeed(title, other);
        String isFavorite = "SELECT is_favorite FROM articles WHERE id = ?";
        // Id of the first stored story, the one the reader opens at position 0.
        String id = "https://example.org/story-0";
        // Starts from not-favorite, so the later 1 proves the menu set it.
        assertEquals(0, StartRunner.count(isFavorite, id));

        // The reader's overflow button opens the article menu; its favorite button stars the article.
        MainActivity main = StartRunner.launchMain();
        ArticleViewActivity reader = StartRunner.openReader(main, 0);
        StartRunner.readerMenu(reader).binding.favoriteButton.performClick();
        // The star is written asynchronously, so the flag is polled before it is asserted.
        StartRunner.settle(() -> StartRunner.count(isFavorite, id) == 1, 5_000);
        assertEquals("articles.is_favorite", 1, StartRunner.count(isFavorite, id));

        // Back in the main screen, the Favorites tab lists the starred article.
        reader.finish();
        // The reader is finished first, so the tab switch acts on the visible main screen.
        main.selectTab(R.id.tab_fav);
        StartRunner.settle(() -> StartRunner.findText(main.getWindow().getDecorView(), title) != null, 5_000);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The fragment in the container must be the Favorites screen itself, not the tab that
        // happened to load the title.
        assertEquals(FavoritesFragment.class, shown.getClass());
        assertNotNull("Favorites does not list the article",
                StartRunner.findText(((FavoritesFragment) shown).getRecyclerView(), title));
        // The unstarred story must be absent, so the tab filters by the flag instead of showing
        // all stories.
        assertNull("Favorites lists an article not starred", StartRunner.findText(((FavoritesFragment) shown).getRecyclerView(), other));
    }
}
