package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.article.reading.ArticleViewActivity;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.main.MainActivity;
import unnamed.ArticleListFragment5;
import unnamed.ArticleMenuFragment;
import unnamed.FavoritesFragment;

/** Jobs 27 and 24: the reader's action menu marks the article favorite; the Favorites tab lists it. */
@RunWith(AndroidJUnit4.class)
public class FavoriteArticleTest {

    @Test
    public void readerMenuMarksFavoriteAndFavoritesTabListsIt() {
        String title = "A story worth keeping";
        String other = "A story left alone";
        StartRunner.storeLocalFeed(title, other);
        PlumaDb db = PlumaDb.getInstance(Pluma.instance);
        String id = "https://example.org/story-0";
        assertEquals(0, isFavorite((PlumaDb_Impl) db, id));

        SplashActivity splash = StartRunner.launch(SplashActivity.class, null);
        MainActivity main = StartRunner.launch(MainActivity.class, StartRunner.waitForNextActivity(splash));
        main.selectTab(R.id.tab_stories);
        StartRunner.settle(() -> StartRunner.findText(main.getWindow().getDecorView(), title) != null, 5_000);
        RecyclerView list = ((ArticleListFragment5<?>) main.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container)).getRecyclerView();
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertNotNull(StartRunner.findText(first, title));
        first.performClick();
        Intent readerIntent = StartRunner.waitForNextActivity(main);
        ArticleViewActivity reader = StartRunner.launch(ArticleViewActivity.class, readerIntent);
        StartRunner.settle(() -> reader.adapter.getCount() == 2 && reader.clickListener != null, 5_000);

        // The reader's overflow button opens the article menu; its favorite button stars the article.
        reader.binding.overflowButton.performClick();
        ViewPager pager = reader.binding.viewPager;
        Fragment page = (Fragment) reader.adapter.instantiateItem(pager, pager.getCurrentItem());
        ArticleMenuFragment[] menu = new ArticleMenuFragment[1];
        StartRunner.settle(() -> (menu[0] = (ArticleMenuFragment) page.getChildFragmentManager()
                .findFragmentByTag("re")) != null && menu[0].articleRef != null, 5_000);
        assertNotNull("the action button opened no menu", menu[0]);
        assertNotNull("the menu has no article", menu[0].articleRef);
        menu[0].binding.favoriteButton.performClick();
        StartRunner.settle(() -> isFavorite((PlumaDb_Impl) db, id) == 1, 5_000);
        assertEquals("articles.is_favorite", 1, isFavorite((PlumaDb_Impl) db, id));

        // Back in the main screen, the Favorites tab lists the starred article.
        reader.finish();
        main.selectTab(R.id.tab_fav);
        StartRunner.settle(() -> StartRunner.findText(main.getWindow().getDecorView(), title) != null, 5_000);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(FavoritesFragment.class, shown.getClass());
        assertNotNull("Favorites does not list the article",
                StartRunner.findText(((FavoritesFragment) shown).getRecyclerView(), title));
        assertNull("Favorites lists an article not starred", StartRunner.findText(((FavoritesFragment) shown).getRecyclerView(), other));
    }

    private static int isFavorite(PlumaDb_Impl db, String id) {
        try (Cursor c = db.getWritableDatabase().rawQuery("SELECT is_favorite FROM articles WHERE id = ?", new String[]{id})) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }
}
