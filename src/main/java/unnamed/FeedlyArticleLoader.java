/*
 * Supplies the Feedly-specific parts of a generic article list fragment: view type 2, list kind 2,
 * the chip sources above the list, and the article queries. createArticleList and createChipList
 * each fill an ArticleQuery2 from a subscription or from feed settings and hand it to the view
 * model's repository. updateChip sets forceRefresh and then calls refreshList, which re-reads the
 * rows through those two query builders.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.model.FeedlyExtendedArticle;

public class FeedlyArticleLoader extends ArticleListFragment2<FeedlyExtendedArticle, FeedlyFeedSource> {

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
    public final ArrayList createChipSources() {
        // One chip source per configured home tab; with none, a single chip of type 1.
        ArrayList<FeedlyFeedSource> sources = new ArrayList<>();
        for (Object entry : ReaderSettings.homeTabs) {
            // Each home tab entry must be a ChipEntry or the cast throws ClassCastException, and
            // requireContext throws IllegalStateException if the fragment is not attached.
            sources.add(new FeedlyFeedSource(new brisarix.android.rss.reader.model.ChipItem(requireContext(), ((ChipEntry) entry).getChipType())));
        }
        if (sources.isEmpty()) {
            sources.add(new FeedlyFeedSource(new brisarix.android.rss.reader.model.ChipItem(requireContext(), 1)));
        }
        return sources;
    }

    /** The list's account: Feedly (ChipListFragment, the Inoreader list, reports 1). */
    @Override
    public final int getListKind() {
        return 2;
    }

    @Override
    public final List<FeedlyExtendedArticle> createArticleList(
            Feed2 subscription, FeedSettings feedlyFeedWrapper, ArticleViewModel articleViewModel
    ) {

        // These defaults are used when subscription is null: query kind 0, filter, sort and
        // account 0, and no source id.
        int sort = 0;
        int filter = 0;
        int queryType = 0;
        int type = 0;
        int account = 0;
        String feedId = null;

        if (subscription != null) {
            // A fake chip contributes only its chip type; a real subscription also supplies id,
            // filter, sort and account, and switches the query kind to 2.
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

        // A fake-chip wrapper overrides the type taken from the subscription. For example, a real
        // subscription of type 3 with a fake wrapper of type 5 keeps the subscription's feed id
        // but gets the chip key for type 5.
        if (feedlyFeedWrapper != null && feedlyFeedWrapper.isFakeChip()) {
            type = feedlyFeedWrapper.getChipType();
        }

        ArticleQuery2 query = new ArticleQuery2();
        query.chipKey = 0L;
        query.kind = queryType;
        query.filter = filter;
        query.sourceId = feedId;
        query.includeAll = false;
        query.sortOrder = sort;
        query.accountType = account;
        // The chip key comes from whichever type won above, or from 0 when neither argument gave
        // one.
        query.chipKey = BindingAdapters.toChipKey(type);

        FeedlyArticleListLoader repository = articleViewModel.repository;
        // Without a repository the list is empty rather than null.
        if (repository != null) {
            return repository.getArticles(query);
        }
        return new ArrayList<>();
    }

    @Override
    public final List<FeedlyExtendedArticle> createChipList(FeedSettings settings, ArticleViewModel model) {

        // Unlike createArticleList, settings is read directly, so a null settings throws
        // NullPointerException.
        String feedId = settings.getId();
        int filter = settings.getArticleFilter();
        int sort = settings.getArticleSortOrder();
        int type = settings.getChipType();
        int account = settings.getAccountType();

        ArticleQuery2 query = new ArticleQuery2();
        query.chipKey = 0L;
        // Chip lists always query with kind 1, whatever the chip type.
        query.kind = 1;
        query.filter = filter;
        query.sourceId = feedId;
        query.includeAll = false;
        query.sortOrder = sort;
        query.accountType = account;
        query.chipKey = BindingAdapters.toChipKey(type);

        FeedlyArticleListLoader repository = model.repository;
        if (repository != null) {
            return repository.getArticles(query);
        }
        return new ArrayList<>();
    }

    @Override
    public final void updateChip(Feed2 subscription, FeedSettings settings, ArticleViewModel dataModel) {
        // Settings must be a FeedlyFeedSource, or this cast throws ClassCastException.
        FeedlyFeedSource feedlyChip = (FeedlyFeedSource) settings;

        // Set before re-reading, so the refresh that follows shows its progress.
        forceRefresh = true;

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
        BindingAdapters.toChipKey(type);

        // The rows are re-read for the new chip (getArticlesFor -> createArticleList / createChipList).
        refreshList();
    }

    @Override
    public final void onChipSelected(FeedSettings feedlyFeedWrapper) {

    }
}
