package unnamed;

import java.util.Collections;

import brisarix.android.rss.reader.api.base.ApiHandler;
import brisarix.android.rss.reader.api.base.ApiRequestType;
import brisarix.android.rss.reader.model.FeedlyEntriesRequest;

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

    /** As the Inoreader page does: the article is marked read here, and Feedly is told at once. */
    @Override
    public final void markArticleRead(ArticleItem article) {
        super.markArticleRead(article);
        if (isAdded()) {
            FeedlyEntriesRequest request = new FeedlyEntriesRequest();
            request.action = "markAsRead";
            request.type = "entries";
            request.entryIds = Collections.singletonList(article.getId());
            new ApiHandler<>().sendRequest(ApiRequestType.markFeedlyArticleAsRead, RequestBuilder.of(requireContext()).withBody(request));
        }
    }

    @Override
    public final void onArticleLoaded(ArticleItem articleItem) {
        if (ReaderSettings.autoRemoveBookmark) {
            articleItem.removeFromReadLater(requireContext());
        }
    }
}
