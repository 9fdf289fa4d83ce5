package unnamed;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.model.FeedlyExtendedArticle;
import brisarix.android.rss.reader.model.FeedlyFeedWrapper;

/**
 * Article list for Feedly articles; the list reports view type 2.
 */
public class FeedlyArticleLoader extends ArticleListFragment2<FeedlyExtendedArticle, FeedlyFeedWrapper> {

    public FeedlyArticleLoader() {
        super();
    }

    @Override
    public final int getViewType() {
        return 2;
    }

    @Override
    public final ArrayList<FeedlyExtendedArticle> createEmptyList() {
        return new ArrayList<>();
    }

    @Override
    public final List<FeedlyExtendedArticle> createArticleList(
            Feed2 subscription, FeedSettings feedlyFeedWrapper, ArticleViewModel articleViewModel
    ) {

        // These defaults stay when no subscription is given; only a real subscription switches
        // queryType to 2 and fills in the feed fields.
        int sort = 0;
        int filter = 0;
        int queryType = 0;
        int type = 0;
        int account = 0;
        String feedId = null;

        if (subscription != null) {
            // A fake chip supplies only its chip type, so the feed id, filter, sort and account
            // stay at their defaults.
            if (subscription.isFakeChip()) {
                type = subscription.getChipType();
            } else {
                feedId = subscription.getId();
                filter = subscription.getArticleFilter();
                sort = subscription.getArticleSortOrder();
                type = subscription.getChipType();
                account = subscription.getAccountType();
                queryType = 2;
            }
        }

        // A fake chip in the settings overrides the subscription's chip type.
        if (feedlyFeedWrapper != null && feedlyFeedWrapper.isFakeChip()) {
            type = feedlyFeedWrapper.getChipType();
        }

        ArticleQuery2 query = new ArticleQuery2();
        query.sinceTime = 0L;
        query.queryType = queryType;
        query.articleFilter = filter;
        query.feedId = feedId;
        query.optionFlag = false;
        query.sortOrder = sort;
        query.accountType = account;
        // The chip type decides how far back articles are fetched.
        query.sinceTime = BindingAdapters.chipTypeToTime(type);

        ArticleRepository repository = articleViewModel.repository;
        // Without a repository, an empty list is returned rather than null.
        if (repository != null) {
            return repository.queryArticles(query);
        }
        return new ArrayList<>();
    }

    @Override
    public final List<FeedlyExtendedArticle> createChipList(FeedSettings settings, ArticleViewModel model) {

        // Settings must not be null; every query field comes from it, and queryType is always 1.
        String feedId = settings.getId();
        int filter = settings.getArticleFilter();
        int sort = settings.getArticleSortOrder();
        int type = settings.getChipType();
        int account = settings.getAccountType();

        ArticleQuery2 query = new ArticleQuery2();
        query.sinceTime = 0L;
        query.queryType = 1;
        query.articleFilter = filter;
        query.feedId = feedId;
        query.optionFlag = false;
        query.sortOrder = sort;
        query.accountType = account;
        query.sinceTime = BindingAdapters.chipTypeToTime(type);

        ArticleRepository repository = model.repository;
        if (repository != null) {
            return repository.queryArticles(query);
        }
        return new ArrayList<>();
    }

    @Override
    public final void updateChip(Feed2 subscription, FeedSettings settings, ArticleViewModel dataModel) {
        FeedlyFeedWrapper feedlyChip = (FeedlyFeedWrapper) settings;

        // Set before observing, so the refresh that follows marks articles unread.
        setUnreadOnRefresh = true;

        int type = 0;
        if (subscription != null) {
            if (subscription.isFakeChip()) {
                type = subscription.getChipType();
            } else {
                subscription.getId();
                subscription.getArticleFilter();
                subscription.getArticleSortOrder();
                type = subscription.getChipType();
            }
        }
        BindingAdapters.chipTypeToTime(type);

        ArticleRepository repository = dataModel.repository;
        // Without a repository, a fresh ArticleLiveData is observed so the list still gets an
        // observer.
        observeArticles(repository != null ? (ArticleLiveData) repository.articlesLiveData : new ArticleLiveData());
    }

    @Override
    public final void onChipSelected(FeedSettings feedlyFeedWrapper) {

    }
}
