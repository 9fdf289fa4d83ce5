package unnamed;

import brisarix.android.rss.reader.data.PlumaDb_Impl;

/** Reader page of a Pocket bookmark: the article is loaded by its item id and kept current. */
public class BookmarkArticleFragment extends ArticleViewFragment {
    @Override
    public final int getArticleIndex() {
        return requireArguments().getInt("KEY_CURRENT_ARTICLE_INDEX");
    }

    @Override
    public final void bindViewModel(ArticleSearchViewModel viewModel, String itemId) {
        ArticleLoader2 pocketDao = AppContainer.getInstance().database.pocketDao();
        // Reloads when the bookmark, its mobilized content or a joined article changes.
        observeOnce(((PlumaDb_Impl) pocketDao.__db).getInvalidationTracker()
                .createLiveData(new String[]{"pocket_articles_ext", "articles", "inoreader_articles", "pocket_articles"},
                        true, new PocketArticleLoader(pocketDao, itemId, 1)));
    }

    @Override
    public final void onArticleLoaded(ArticleItem articleItem) {
        if (ReaderSettings.autoRemoveBookmark) {
            articleItem.removeFromReadLater(requireContext());
        }
    }
}
