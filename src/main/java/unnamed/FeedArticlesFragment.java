package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.article.reading.ArticleViewActivity;

/**
 * One subscription's paged article list, shown by FeedActivity (SubscriptionOpenCallback) for each
 * account: ArticleListLoader (Inoreader), AccountArticleListFragment (Feedly),
 * SubscriptionArticleListFragment (own account). Arguments: KEY_SUBSCRIPTION_ID and KEY_ACCOUNT_TYPE,
 * and for the synced accounts KEY_ARTICLE_FILTER, KEY_ARTICLE_SORT_ORDER and ARTICLE_LIST_TYPE.
 * The subscription's settings are loaded as FeedActivity loads them (SubscriptionSettingsViewModel);
 * each time they arrive with another filter or sort order the subclass builds the list's query
 * (updateQuery; ResultObserver 5 observes them), which it hands to the view model's ArticleLoader3 and binds with setArticles.
 * Filter, sort order and list mode chosen in the list's menus are stored in the subscription's settings.
 */
public abstract class FeedArticlesFragment<M extends Article> extends ArticleListFragment5<M> {

    public ArticleListViewModel viewModel;
    /** The subscription's settings; null until they are loaded. */
    public FeedSettings selectedFeed;
    /** The chip the list is narrowed by; null follows the home tab's chip. */
    public ChipEntry selectedChip;
    /** ResultObserver 5: when set, the next settings emission loads nothing (nothing sets it today: loadPage skips unchanged queries). */
    public boolean skipNextLoad;
    public boolean filtersApplied;
    private int queriedFilter = -1;
    private int queriedSortOrder = -1;

    /** The articles of the current query, read at once (off the main thread). */
    public abstract List queryArticles(FeedSettings feedSettings, ChipEntry chipEntry, ArticleListViewModel viewModel);

    /** Pull to refresh: syncs this subscription. */
    public abstract void startRefresh(FeedSettings feedSettings);

    public abstract void refreshNow(FeedSettings feedSettings);

    /** Builds the list's query from the settings and binds its pages (setArticles). */
    public abstract void updateQuery(FeedSettings feedSettings, ChipEntry chipEntry, ArticleListViewModel viewModel);

    /** ArticleQueryLoader's source type of one subscription of this list's account. */
    public int getSourceType() {
        switch (getAccountType()) {
            case 0:
                return 1;
            case 2:
                return 3;
            default:
                return 5;
        }
    }

    public final int getAccountType() {
        return requireArguments().getInt("KEY_ACCOUNT_TYPE", 0);
    }

    public final String getSubscriptionId() {
        return requireArguments().getString("KEY_SUBSCRIPTION_ID");
    }

    /**
     * The query of one subscription: kind 1, the settings' filter and sort order and the time cutoff
     * of the chip (the given one, else the home tab's, else the subscription's).
     */
    public final ArticleQuery2 buildQuery(FeedSettings feedSettings, ChipEntry chipEntry) {
        int chipType = feedSettings.getChipType();
        if (chipEntry != null) {
            chipType = chipEntry.getChipType();
        } else if (ReaderSettings.currentHomeTab != null) {
            chipType = ReaderSettings.currentHomeTab.getChipType();
        }
        ArticleQuery2 query = new ArticleQuery2();
        query.kind = 1;
        query.filter = feedSettings.getArticleFilter();
        query.sourceId = feedSettings.getId();
        query.includeAll = false;
        query.sortOrder = feedSettings.getArticleSortOrder();
        query.accountType = feedSettings.getAccountType();
        query.chipKey = BindingAdapters.getChipKey(chipType);
        return query;
    }

    /** Binds the pages of query through the view model's loader; the previous query's pages stop feeding the list. */
    public final void bindQuery(ArticleQuery2 query) {
        ArticleLoader3 loader = viewModel.articleLoader;
        if (loader.liveData == null) {
            loader.liveData = new MediatorLiveData();
        } else if (loader.currentSource != null) {
            loader.liveData.removeSource(loader.currentSource);
        }
        loader.setQuery(query);
        setArticles(loader.liveData);
    }

    /** The rows the list holds now (the pages loaded so far). */
    public final List loadedArticles() {
        return adapter != null ? new ArrayList(adapter.getItems()) : new ArrayList();
    }

    public final void setArticles(LiveData articles) {
        resetObservers(articles);
    }

    /** Runs a task off the main thread. */
    public final void runTask(Runnable task) {
        AppContainer.execute(task);
    }

    public final void runOnUi(Runnable action) {
        runOnUiThread(action);
    }

    @Override
    public void restoreState(int filterMode, int sortOrder, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(ArticleListViewModel.class);
        if (viewModel.articleLoader == null) {
            viewModel.articleLoader = new ArticleLoader3(getSourceType());
        }
        new ViewModelProvider(requireActivity()).get(SubscriptionSettingsViewModel.class)
                .getSubscription(getAccountType(), getSubscriptionId())
                .observe(getViewLifecycleOwner(), new ResultObserver(this, 5));
    }

    /**
     * ResultObserver 5, for each emission of the settings: the settings are reloaded on every change of
     * their table (unread counts too); only a new filter or sort order changes the list's query.
     */
    public final void loadPage(FeedSettings feedSettings, ChipEntry chipEntry) {
        if (feedSettings.getArticleFilter() != queriedFilter || feedSettings.getArticleSortOrder() != queriedSortOrder) {
            loadArticles(feedSettings.getArticleFilter(), feedSettings.getArticleSortOrder());
        }
    }

    /** The first load: the empty state follows the subscription's own filter. */
    public final void setupFilters(FeedSettings feedSettings) {
        updateEmptyState(feedSettings.getArticleFilter());
    }

    @Override
    public void loadArticles(int filterMode, int sortOrder) {
        if (selectedFeed == null || viewModel == null) {
            return;
        }
        queriedFilter = selectedFeed.getArticleFilter();
        queriedSortOrder = selectedFeed.getArticleSortOrder();
        updateQuery(selectedFeed, selectedChip, viewModel);
    }

    @Override
    public final List getArticleList() {
        if (selectedFeed == null || viewModel == null) {
            return new ArrayList();
        }
        return queryArticles(selectedFeed, selectedChip, viewModel);
    }

    @Override
    public final String getRefreshAction() {
        return getClass().getSimpleName();
    }

    @Override
    public final void applySortOrder(int sortType) {
        if (selectedFeed != null) {
            selectedFeed.setArticleSortOrder(sortType);
        }
    }

    @Override
    public final void applyArticleView(int articleViewType) {
        if (selectedFeed != null) {
            selectedFeed.setArticleListMode(articleViewType);
        }
    }

    @Override
    public final void applyFilter(int filterMode) {
        if (selectedFeed != null) {
            selectedFeed.setArticleFilter(filterMode);
        }
    }

    @Override
    public final int getStoredViewType() {
        return selectedFeed != null ? selectedFeed.getArticleFilter() : requireArguments().getInt("KEY_ARTICLE_FILTER", 0);
    }

    @Override
    public final int getStoredLayoutType() {
        return 0;
    }

    @Override
    public final int getStoredSortOrder() {
        return selectedFeed != null ? selectedFeed.getArticleSortOrder() : requireArguments().getInt("KEY_ARTICLE_SORT_ORDER", 0);
    }

    @Override
    public final int getStoredArticleView() {
        return selectedFeed != null ? selectedFeed.getArticleListMode() : requireArguments().getInt("ARTICLE_LIST_TYPE", 0);
    }

    @Override
    public final Intent createArticleIntent(Article article, int filterMode, int sortType) {
        if (selectedFeed == null) {
            return ArticleViewActivity.intentForUrl(requireContext(), article.getId());
        }
        return ArticleViewActivity.intentForSubscription(requireContext(), selectedFeed, article.getId());
    }

    @Override
    public final void fetchArticles() {
        if (selectedFeed != null) {
            startRefresh(selectedFeed);
        } else {
            setRefreshing(false);
        }
    }

    @Override
    public final boolean isSyncing() {
        return false;
    }

    @Override
    public final void markAllRead() {
        if (selectedFeed != null) {
            selectedFeed.markAllRead();
        }
    }
}
