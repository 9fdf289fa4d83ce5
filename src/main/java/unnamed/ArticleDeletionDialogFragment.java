package unnamed;

/**
 * Reader page of a Feedly article (ArticlePagerAdapter read type 2): the article is loaded by its
 * id, with its Pocket and Instapaper links, and kept current.
 */
public class ArticleDeletionDialogFragment extends ArticleViewFragment {
    @Override
    public final int getArticleIndex() {
        return requireArguments().getInt("KEY_CURRENT_ARTICLE_INDEX");
    }

    @Override
    public final void bindViewModel(ArticleSearchViewModel viewModel, String articleId) {
        ArticleDao2 articleDao = FeedRepository.getInstance().database.feedlyArticleDao();
        observeOnce(articleDao.database.getInvalidationTracker()
                .createLiveData(new String[]{"feedly_articles_ext", "feedly_articles", "pocket_articles",
                        "instapaper_articles"}, true, new ArticleSearchQuery(articleDao, articleId, 0)));
    }

    @Override
    public final void onArticleLoaded(ArticleItem articleItem) {
        if (ReaderSettings.autoRemoveBookmark) {
            articleItem.removeFromReadLater(requireContext());
        }
    }
}
