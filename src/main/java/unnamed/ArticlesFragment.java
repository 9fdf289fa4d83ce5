/*
 * Shows the article list under a row of chips, keeping the list filter, view type and sort order
 * in shared preferences. handleChipResult creates the FeedViewModel, watches the category tables
 * and loads a first ArticleQuery2 through the view model's StateQueryLoader; onChipUpdated later
 * swaps that query when the chip, filter or sort order changes. buildChipList runs the same kind
 * of query directly through ArticleRepository and reads viewModel without a null check, so it
 * relies on handleChipResult having run first.
 */
package unnamed;

import androidx.lifecycle.MediatorLiveData;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.article.reading.ArticleViewActivity;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.ChipItem;

public class ArticlesFragment extends BaseChipFragment<ArticleListItem, InoreaderCategoryChip> {
    /**
     * Null until handleChipResult sets it.
     */
    public FeedViewModel viewModel;

    @Override
    public final int getStoredViewType() {
        // Stored filter, 0 when unset; it is also given to the subscription menu as its list mode
        // and to ArticleViewActivity when an article opens inside a category.
        return GmsInitializer.getPrefs(getContext()).getInt("inoreader.KEY_ARTICLES_FILTER", 0);
    }

    @Override
    public final int getStoredArticleView() {
        return GmsInitializer.getPrefs(getContext()).getInt("inoreader.KEY_ARTICLES_VIEW_TYPE", 1);
    }

    @Override
    public final int getStoredLayoutType() {
        return 1;
    }

    @Override
    public final int getStoredSortOrder() {
        return GmsInitializer.getPrefs(getContext()).getInt("inoreader.KEY_DEFAULT_SORT_ORDER", 0);
    }

    @Override
    public final String getRefreshAction() {
        return "EXTRA_REFRESH_ALL_FOREGROUND";
    }

    @Override
    public final boolean isSyncing() {
        AppContainer.getInstance();
        // Starts a foreground refresh of type 1 with the same action string getRefreshAction
        // returns, and reports true without waiting for the sync.
        AppContainer.startSync(1, getContext(), "EXTRA_REFRESH_ALL_FOREGROUND");
        return true;
    }

    @Override
    public final void fetchArticles() {
        Bundle args = new Bundle();
        args.putInt("KEY_ARTICLE_LIST_MODE", getStoredViewType());
        SubscriptionMainMenuFragment menu = new SubscriptionMainMenuFragment();
        menu.setArguments(args);
        menu.show(getChildFragmentManager());
    }

    @Override
    public final void applyFilter(int i) {
        GmsInitializer.getPrefs(getContext()).edit().putInt("inoreader.KEY_ARTICLES_FILTER", i).apply();
    }

    @Override
    public final void applyArticleView(int i) {
        GmsInitializer.getPrefs(getContext()).edit().putInt("inoreader.KEY_ARTICLES_VIEW_TYPE", i).apply();
    }

    @Override
    public final void applySortOrder(int i) {
        // Uses commit, unlike the filter and view setters, so the disk write finishes before this
        // returns.
        GmsInitializer.getPrefs(getContext()).edit().putInt("inoreader.KEY_DEFAULT_SORT_ORDER", i).commit();
    }

    /**
     * A real chip yields kind 2 with its id and account type; a fake chip yields kind 0 and
     * account type 1 but keeps its chip type; no chip yields kind 0, chip type 0 and account type
     * 1. Neither kind 0 case sets a source id.
     */
    @Override
    public final List buildChipList(int filter, int sortOrder, InoreaderCategoryChip feed) {
        String categoryId = null;
        int chipType;
        int kind;
        int accountType;
        if (feed != null) {
            if (!feed.isFakeChip()) {
                categoryId = feed.getId();
                feed.getArticleFilter();
                feed.getArticleSortOrder();
                chipType = feed.getChipType();
                accountType = feed.getAccountType();
                kind = 2;
            } else {
                chipType = feed.getChipType();
                kind = 0;
                accountType = 1;
            }
        } else {
            chipType = 0;
            kind = 0;
            accountType = 1;
        }
        FeedViewModel feedViewModel = this.viewModel;
        ArticleQuery2 query = new ArticleQuery2();
        query.chipKey = 0L;
        query.kind = kind;
        query.filter = filter;
        query.sourceId = categoryId;
        query.includeAll = false;
        query.sortOrder = sortOrder;
        query.accountType = accountType;
        // The initial 0 is replaced by the key toChipKey derives from the chip type.
        query.chipKey = BindingAdapters.toChipKey(chipType);
        // Without a loader helper no query runs and an empty list is returned.
        if (feedViewModel.helper != null) {
            if (query.kind == 1) {
                return ArticleRepository.getInstance().queryArticlesByState(query);
            }
            return ArticleRepository.getInstance().queryArticles(query);
        }
        return new ArrayList<>();
    }

    @Override
    public final Intent buildIntent(ArticleListItem article, InoreaderCategoryChip feed, int i, int j) {
        ArticleListItem articleListItem = (ArticleListItem) article;
        InoreaderCategoryChip inoreaderCategoryChip = (InoreaderCategoryChip) feed;
        if (inoreaderCategoryChip != null && inoreaderCategoryChip.chip.getChipType() == 2) {
            return ArticleViewActivity.intentForArticles(getContext(), articleListItem.article.id, 1, i, j);
        }
        return ArticleViewActivity.intentForCategory(getContext(), 1, inoreaderCategoryChip != null && !inoreaderCategoryChip.chip.isFakeChip() ? inoreaderCategoryChip.category.id : null, articleListItem.article.id, getStoredViewType(), j);
    }

    @Override
    public final ArrayList loadChipItems() {
        ArrayList chips = new ArrayList<>();
        ArrayList homeTabs = ReaderSettings.homeTabs;
        int size = homeTabs.size();
        int i = 0;
        while (i < size) {
            Object tab = homeTabs.get(i);
            i++;
            ChipEntry entry = (ChipEntry) tab;
            chips.add(new InoreaderCategoryChip(new ChipItem(getContext(), entry.getChipType())));
        }
        if (chips.isEmpty()) {
            chips.add(new InoreaderCategoryChip(new ChipItem(getContext(), 1)));
        }
        chips.add(new InoreaderCategoryChip(new ChipItem(getContext(), 2)));
        return chips;
    }

    @Override
    public final void handleChipResult(int filter, int sortOrder, Bundle bundle, String categoryId) {
        FeedViewModel feedViewModel = (FeedViewModel) new ViewModelProvider(this).get(FeedViewModel.class);
        this.viewModel = feedViewModel;
        // The invalidation tracker re-runs CategoryDaoQuery whenever either category table changes
        // and hands each result to ResultObserver while the fragment's view lifecycle is active.
        CategoryDao categoryDao = ArticleRepository.getInstance().database.getCategoryDao();
        ((PlumaDb_Impl) categoryDao.database).getInvalidationTracker()
                .createLiveData(new String[]{"inoreader_categories_ext", "inoreader_categories"}, true, new CategoryDaoQuery(categoryDao, 1))
                .observe(getViewLifecycleOwner(), new ResultObserver(this, 1));
        int kind;
        // An empty category id counts as none and gives kind 0 with a null source id; any other id
        // gives kind 2. The chip type comes from the current home tab, or 0 when there is none.
        if (categoryId != null && !categoryId.isEmpty()) {
            kind = 2;
        } else {
            categoryId = null;
            kind = 0;
        }
        ChipItem currentTab = ReaderSettings.currentHomeTab;
        int chipType = currentTab != null ? currentTab.getChipType() : 0;
        ArticleQuery2 query = new ArticleQuery2();
        query.chipKey = 0L;
        query.kind = kind;
        query.filter = filter;
        query.sourceId = categoryId;
        query.includeAll = false;
        query.sortOrder = sortOrder;
        query.accountType = 1;
        query.chipKey = BindingAdapters.toChipKey(chipType);
        StateQueryLoader loader = feedViewModel.helper;
        MediatorLiveData result;
        // Without a loader an empty MediatorLiveData is observed, so resetObservers always gets a
        // non-null source.
        if (loader != null) {
            if (query.kind == 1) {
                ((StateQueryLoader) loader.stateLoader).load(query);
            } else {
                loader.load(query);
            }
            result = (MediatorLiveData) loader.result;
        } else {
            result = new MediatorLiveData();
        }
        resetObservers(result);
    }

    @Override
    public final void onChipChosen(InoreaderCategoryChip feed) {
        if (feed != null) {
            if (!feed.isFakeChip()) {
                feed.markAllRead();
                return;
            }
            return;
        }
        ClickAction clickAction = new ClickAction(this, 29);
        ArticleRepository repository = ArticleRepository.getInstance();
        ArticleRepository.runInBackground(new BackgroundTask(repository, 15, clickAction));
        // Iterates a copy of the adapter's items; with no adapter the copy is empty and only the
        // background task runs.
        ArrayList chips = new ArrayList<>();
        BaseListAdapter baseListAdapter = this.chipAdapter;
        if (baseListAdapter != null) {
            chips.addAll(baseListAdapter.items);
        }
        int size = chips.size();
        int i = 0;
        while (i < size) {
            Object item = chips.get(i);
            i++;
            InoreaderCategoryChip chip = (InoreaderCategoryChip) item;
            if (chip.chip.getChipType() == 1) {
                continue;
            }
            chip.markAllRead();
        }
    }

    @Override
    public final void onChipUpdated(int filter, int sortOrder, InoreaderCategoryChip feed) {
        InoreaderCategoryChip inoreaderCategoryChip = (InoreaderCategoryChip) feed;
        String categoryId = null;
        String id;
        if (inoreaderCategoryChip != null && !inoreaderCategoryChip.chip.isFakeChip()) {
            id = inoreaderCategoryChip.category.id;
        } else {
            id = null;
        }
        int kind = 2;
        int chipType = 0;
        boolean savedOnly = inoreaderCategoryChip != null && inoreaderCategoryChip.chip.getChipType() == 2;
        boolean ready = !savedOnly;
        SwipeCategoryAdapter inoreaderCategoryAdapter = this.adapter;
        if (inoreaderCategoryAdapter != null && inoreaderCategoryAdapter.ready != ready) {
            inoreaderCategoryAdapter.ready = ready;
            inoreaderCategoryAdapter.notifyDataSetChanged();
        }
        if (id != null && !id.isEmpty()) {
            categoryId = id;
        } else {
            kind = 0;
        }
        if (inoreaderCategoryChip != null) {
            chipType = inoreaderCategoryChip.chip.getChipType();
        }
        FeedViewModel feedViewModel = this.viewModel;
        // With no view model yet nothing is loaded, though the adapter flag above has already been
        // updated.
        if (feedViewModel != null) {
            ArticleQuery2 query = new ArticleQuery2();
            query.chipKey = 0L;
            query.kind = kind;
            query.filter = filter;
            query.sourceId = categoryId;
            query.includeAll = savedOnly;
            query.sortOrder = sortOrder;
            query.accountType = 1;
            query.chipKey = BindingAdapters.toChipKey(chipType);
            StateQueryLoader loader = feedViewModel.helper;
            if (loader != null) {
                ActiveJob currentSource = (ActiveJob) loader.currentSource;
                // Removing the previous source from the shared result keeps the old query's
                // emissions from reaching the list once the new query loads.
                if (currentSource != null) {
                    ((MediatorLiveData) loader.result).removeSource(currentSource);
                }
                if (query.kind == 1) {
                    StateQueryLoader stateLoader = (StateQueryLoader) loader.stateLoader;
                    ActiveJob stateSource = stateLoader.currentSource;
                    if (stateSource != null) {
                        stateLoader.result.removeSource(stateSource);
                    }
                    stateLoader.load(query);
                    return;
                }
                loader.load(query);
            }
        }
    }
}
