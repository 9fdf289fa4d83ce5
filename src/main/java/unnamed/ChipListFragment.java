/*
 * Supplies an article list for Inoreader sources: it turns the home tabs in ReaderSettings into
 * chip sources, builds ArticleQuery2 objects from a Feed2 and FeedSettings, and runs them through
 * the ArticleRepository singleton. createArticleList, createChipList and updateChip share one
 * pattern. A real feed gives its id, filter, sort order, account type and kind 2, while a fake
 * chip gives only its chip type, and the chip type reaches the query through ChipTypes.toChipKey.
 * Category and chip changes ask AppContainer for a background feed refresh, and only while the
 * fragment is added, because requireContext throws otherwise.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.model.ChipItem;

public class ChipListFragment extends ArticleListFragment2<ArticleListItem, InoreaderFeedSource> {
    /** The rows' kind: Inoreader articles (FeedlyArticleLoader, the Feedly list, reports 2). */
    @Override
    public final int getViewType() {
        return 1;
    }

    @Override
    public final ArrayList<ArticleListItem> createEmptyList() {
        return new ArrayList<>();
    }

   @Override
    public final ArrayList createChipSources() {
        ArrayList<InoreaderFeedSource> sources = new ArrayList<>();
        for (Object entry : ReaderSettings.homeTabs) {
            ChipEntry chipItem = (ChipEntry) entry;
            sources.add(new InoreaderFeedSource(new ChipItem(requireContext(), chipItem.getChipType())));
        }
        if (sources.isEmpty()) {
            sources.add(new InoreaderFeedSource(new ChipItem(requireContext(), 1)));
        }
        return sources;
    }

    @Override
    public final List createArticleList(Feed2 feed, FeedSettings settings, ArticleViewModel viewModel) {
        String feedId = null;
        int filter = 0;
        int sortOrder = 0;
        int kind = 0;
        int chipType = 0;
        int accountType = 0;
        boolean isValid = feed != null;
        if (isValid) {
            if (feed.isFakeChip()) {
                chipType = feed.getChipType();
            } else {
                feedId = feed.getId();
                filter = feed.getArticleFilter();
                sortOrder = feed.getArticleSortOrder();
                chipType = feed.getChipType();
                accountType = feed.getAccountType();
                kind = 2;
            }
        }
        boolean isFake = settings != null && settings.isFakeChip();
        int tabChipKey = isFake ? settings.getChipType() : chipType;
        ArticleQuery2 articleQuery = new ArticleQuery2();
        articleQuery.chipKey = 0L;
        articleQuery.kind = kind;
        articleQuery.filter = filter;
        articleQuery.sourceId = feedId;
        articleQuery.includeAll = false;
        articleQuery.sortOrder = sortOrder;
        articleQuery.accountType = accountType;
        articleQuery.chipKey = ChipTypes.toChipKey(tabChipKey);
        // Without a view model, an empty list is returned instead of running a query.
        if (viewModel != null) {
            // Kind 1 reads through queryArticlesByState, and any other kind reads through
            // queryArticles.
            if(articleQuery.kind == 1) {
                return ArticleRepository.getInstance().queryArticlesByState(articleQuery);
            }
            return ArticleRepository.getInstance().queryArticles(articleQuery);
        }
        return new ArrayList<>();
    }

    @Override
    public final int getListKind() {
        return 1;
    }

    @Override
    public final List createChipList(FeedSettings settings, ArticleViewModel viewModel) {
        String feedId = settings.getId();
        int filter = settings.getArticleFilter();
        int sortOrder = settings.getArticleSortOrder();
        int kind = settings.getChipType();
        int accountType = settings.getAccountType();
        ArticleQuery2 articleQuery = new ArticleQuery2();
        articleQuery.chipKey = 0L;
        articleQuery.kind = 1;
        articleQuery.filter = filter;
        articleQuery.sourceId = feedId;
        articleQuery.includeAll = false;
        articleQuery.sortOrder = sortOrder;
        articleQuery.accountType = accountType;
        articleQuery.chipKey = ChipTypes.toChipKey(kind);
        if (viewModel != null) {
            if(articleQuery.kind == 1) {
                return ArticleRepository.getInstance().queryArticlesByState(articleQuery);
            }
            return ArticleRepository.getInstance().queryArticles(articleQuery);
        }
        return new ArrayList<>();
    }

    @Override
    public final void onCategoryChanged(Feed2 feed) {
        // feed must be non-null. Its id goes in the fourth argument of requestFeedRefresh and the
        // third stays null, the reverse of onChipSelected.
        if(isAdded()) {
            setRefreshing(true);
            Context context = requireContext();
            // The category's feeds sync in the background; the rows are re-read meanwhile.
            AppContainer.requestFeedRefresh(feed.getAccountType(), context, null, feed.getId());
            refreshList();
        }
    }

    @Override
    public final void onChipSelected(FeedSettings feedSettings) {
        if(isAdded()) {
            Context context = requireContext();
            // The source's id goes in the third argument and the fourth stays null. Unlike
            // onCategoryChanged, this sets no refreshing state and does not re-read the list.
            AppContainer.requestFeedRefresh(feedSettings.getAccountType(), context, feedSettings.getId(), null);
        }
    }

    @Override
    public final void updateChip(
            Feed2 feed,
            FeedSettings settings,
            ArticleViewModel viewModel) {
        // settings must be an InoreaderFeedSource or the cast throws, and viewModel must be
        // non-null because dispatch is called on it. forceRefresh is set before the query is
        // built.
        InoreaderFeedSource feedSource = (InoreaderFeedSource) settings;
        this.forceRefresh = true;
        String feedId = null;
        int sortOrder = 0;
        int filter = 0;
        int kind = 0;
        int chipType = 0;
        int accountType = 0;
        boolean isValid = feed != null;
        if (isValid) {
            if (feed.isFakeChip()) {
                chipType = feed.getChipType();
            } else {
                feedId = feed.getId();
                filter = feed.getArticleFilter();
                sortOrder = feed.getArticleSortOrder();
                chipType = feed.getChipType();
                accountType = feed.getAccountType();
                kind = 2;
            }
        }
        ChipItem chipEntry = ReaderSettings.currentHomeTab;
        // ReaderSettings.currentHomeTab, when set, overrides the feed's chip type. In
        // createArticleList the override comes from the settings argument instead.
        int tabChipType = chipEntry != null ? chipEntry.getChipType() : chipType;
        ArticleQuery2 articleQuery = new ArticleQuery2();
        articleQuery.chipKey = 0L;
        articleQuery.kind = kind;
        articleQuery.filter = filter;
        articleQuery.sourceId = feedId;
        articleQuery.includeAll = false;
        articleQuery.sortOrder = sortOrder;
        articleQuery.accountType = accountType;
        articleQuery.chipKey = ChipTypes.toChipKey(tabChipType);
        // The view model takes the new query and the rows are re-read for it.
        viewModel.dispatch(articleQuery);
        refreshList();
    }
}
