/*
 * Favorites version of the stories screen. It keeps its view filter, view type and sort order in
 * the default shared preferences under favorites-specific keys. Each setter writes the key its
 * getter reads, and the getters fall back to 1, 1 and 0 when nothing is stored. Chip choices and
 * article opens go through the shared app machinery.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.article.reading.ArticleViewActivity;

public class FavoritesFragment extends StoriesFragment {

    @Override
    public final int getStoredViewType() {
        boolean loaded = ReaderSettings.reloadPending;
        return PreferenceManager.getDefaultSharedPreferences(Pluma.appContext).getInt("KEY_FAV_VIEW_FILTER", 1);
    }

    @Override
    public final int getStoredArticleView() {
        boolean loaded = ReaderSettings.reloadPending;
        return PreferenceManager.getDefaultSharedPreferences(Pluma.appContext).getInt("KEY_FAV_VIEW_TYPE", 1);
    }

    @Override
    public final int getStoredSortOrder() {
        boolean loaded = ReaderSettings.reloadPending;
        return PreferenceManager.getDefaultSharedPreferences(Pluma.appContext).getInt("KEY_FAV_SORT_ORDER", 0);
    }

    @Override
    public final void applyFilter(int viewType) {
        boolean loaded = ReaderSettings.reloadPending;
        PreferenceManager.getDefaultSharedPreferences(Pluma.appContext)
                .edit()
                .putInt("KEY_FAV_VIEW_FILTER", viewType)
                .apply();
    }

    @Override
    public final void applyArticleView(int articleView) {
        boolean loaded = ReaderSettings.reloadPending;
        PreferenceManager.getDefaultSharedPreferences(Pluma.appContext)
                .edit()
                .putInt("KEY_FAV_VIEW_TYPE", articleView)
                .apply();
    }

    /**
     * Uses commit, which writes synchronously, unlike the apply calls in the other two setters, so
     * the sort order is stored before this returns.
     */
    @Override
    public final void applySortOrder(int articleSortOrder) {
        boolean loaded = ReaderSettings.reloadPending;
        PreferenceManager.getDefaultSharedPreferences(Pluma.appContext)
                .edit()
                .putInt("KEY_FAV_SORT_ORDER", articleSortOrder)
                .commit();
    }

    @Override
    public final void handleChipResult(int requestCode, int resultCode, Bundle data, String selectedChipTitle) {
        // The superclass handles the result first; the activity title is then set to the favorites
        // string regardless of the selected chip title.
        super.handleChipResult(requestCode, resultCode, data, selectedChipTitle);
        String allFavoritesString = getString(R.string.favorite);
        requireActivity().setTitle(allFavoritesString);
    }

    @Override
    public final Intent buildIntent(FeedArticleItem feedArticleItem, CategoryChipItem chipItem, int chipCount, int clickedItem) {
        // Opens the article view for the clicked article's id; the chip item is not used, and 0 is
        // passed as the second argument.
        return ArticleViewActivity.intentForArticles(getContext(), feedArticleItem.article.id,
                0, chipCount, clickedItem);
    }

    @Override
    public final boolean isSyncing() {
        // Favorites never report a sync in progress.
        return false;
    }

    @Override
    public final void onChipChosen(CategoryChipItem feed) {
        // Wraps this fragment in action 21 and posts it as background task 28 on the shared
        // container; the chosen chip is not passed along.
        FragmentAction action = new FragmentAction(this, 21);
        AppContainer container = AppContainer.getInstance();
        AppContainer.post(new BackgroundTask(container, 28, action));
    }
}
