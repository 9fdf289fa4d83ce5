package unnamed;

public class ReadLaterArticleSource extends ArticleViewFragment {
    @Override
    public final int getArticleIndex() {
        // Read from shared AppContainer state, not from this fragment.
        return AppContainer.getInstance().getCurrentIndex();
    }

    @Override
    public final void bindViewModel(ArticleSearchViewModel articleSearchViewModel, String str) {
        ArticleDaoImpl articleDao = (ArticleDaoImpl) AppContainer.getInstance().database.getArticleDao();
        // Reloads whenever any listed table is invalidated. A table the query reads but that is
        // left out here would not trigger a reload.
        observeArticles(articleDao.database.getInvalidationTracker()
                .createLiveData(new String[]{"instapaper_articles_ext", "articles", "inoreader_articles", "instapaper_articles"},
                true, new ReadLaterQuery(articleDao, str, 0)));
    }

    @Override
    public final void onArticleLoaded(ArticleItem articleItem) {
        if (ReaderSettings.autoRemoveBookmark) {
            // Removal happens as soon as the article loads while the setting is on.
            articleItem.removeFromReadLater(requireContext());
        }
    }
}
