/*
 * Article view fragment that reads its starting index from the fragment arguments. It observes an
 * Instapaper article query as LiveData that refreshes when any of four tables change. When
 * ReaderSettings.autoRemoveBookmark is set, it removes each loaded article from read later.
 */
package unnamed;

public class ReadLaterArticleSource extends ArticleViewFragment {
    @Override
    public final int getArticleIndex() {
        return requireArguments().getInt("KEY_CURRENT_ARTICLE_INDEX");
    }

    @Override
    public final void bindViewModel(ArticleSearchViewModel articleSearchViewModel, String str) {
        ArticleDaoImpl articleDao = AppContainer.getInstance().database.instapaperDao();
        observeOnce(articleDao.database.getInvalidationTracker()
                .createLiveData(new String[]{"instapaper_articles_ext", "articles", "inoreader_articles", "instapaper_articles"},
                true, new InstapaperArticleQuery(articleDao, str, 1)));
    }

    @Override
    public final void onArticleLoaded(ArticleItem articleItem) {
        if (ReaderSettings.autoRemoveBookmark) {
            articleItem.removeFromReadLater(requireContext());
        }
    }
}
