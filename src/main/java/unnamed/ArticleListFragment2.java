/*
 * Provides the shared behaviour of an article list fragment that shows one category (a Feed2) and
 * an optional chip (a FeedSettings). The list's query parameters, such as filter, sort order,
 * source type and id, come from the category, with fixed defaults while it is null. loadCategory
 * gets an ArticleViewModel from the fragment's ViewModelStore. While no category is set, it also
 * asks FeedQueryHolder for the category's live data. updateFilter builds an ArticleQuery2 from a
 * real chip or from the category and dispatches it to that view model, so loadCategory has to run
 * first. getArticlesFor, getArticleIntent and markAllRead choose between chip and category by one
 * rule: a non-null FeedSettings that is not a fake chip wins.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.article.reading.ArticleViewActivity;

public abstract class ArticleListFragment2<M extends Article, F extends FeedSettings> extends BaseArticleListFragment<M, F> {
    /**
     * Stays null until assigned; every getter below falls back to a default and every setter does
     * nothing while it is null.
     */
    public Feed2 category;
    /**
     * Assigned only in loadCategory; until then updateFilter returns at once and the list
     * factories receive null.
     */
    public ArticleViewModel categoryViewModel;
    public boolean isCategoryFilter;

    /**
     * Empty hook that subclasses may override.
     */
    public void onCategoryChanged(Feed2 newCat) {}

    /**
     * Called by updateFilter only after a query for a real chip has been dispatched.
     */
    public abstract void onChipSelected(FeedSettings feedSettings);

    /**
     * Used by getArticlesFor when no real chip is selected and a category is set.
     */
    public abstract List createArticleList(Feed2 category, FeedSettings feedSettings,
                                           ArticleViewModel viewModel);

    /**
     * Used by getArticlesFor whenever a real (non-fake) chip is passed in.
     */
    public abstract List createChipList(FeedSettings feedSettings,
                                        ArticleViewModel viewModel);

    public abstract void updateChip(Feed2 category, FeedSettings feedSettings, ArticleViewModel viewModel);

    /**
     * Set by onLoadPage: true only for filter values 1 and 2, e.g. 2 gives true and 0 gives false.
     */
    public boolean hasFilterChange;

    @Override
    public void onStartLoading() {
        // Only the top-stories category, whose id is compared with the key made from the
        // top_stories string, forces a refresh on start; other categories do nothing here.
        if (category != null) {
            if (category.getId().equals(StringUtils2.toKey(getString(R.string.top_stories)))) {
                forceRefresh = true;
                refreshList();
                return;
            }
        }
    }

    @Override
    public void onRestartLoading() {
        if (category != null) {
            if (category.getId().equals(StringUtils2.toKey(getString(R.string.top_stories)))) {
                forceRefresh = true;
                refreshList();
            }
        }
    }

    @Override
    public void onLoadPage(Article item, int filter, ArticleMeta fetchSize) {
        // Recorded before delegating to the superclass so the flag matches the page being loaded.
        this.hasFilterChange = filter == 1 || filter == 2;
        super.onLoadPage(item, filter, fetchSize);
    }

    @Override
    public int getArticleFilter() {
        // Filter 0 is used while no category is set.
        if (category != null) {
            return category.getArticleFilter();
        }
        return 0;
    }

    @Override
    public int getSourceType() {
        // The category's depth serves as the source type; 1 is used without a category.
        if (category != null) {
            return category.getDepth();
        }
        return 1;
    }

    @Override
    public int getSortOrder() {
        if (category != null) {
            return category.getArticleSortOrder();
        }
        return 0;
    }

    @Override
    public String getCategoryId() {
        if (category != null) {
            return category.getId();
        }
        // Without a category the runtime class's simple name stands in as the id, so each subclass
        // gets its own distinct value.
        return getClass().getSimpleName();
    }

    @Override
    public void loadCategory(int categoryType, int searchMode, Bundle filterArgs) {
        // Without a category id in the arguments nothing is set up, and categoryViewModel stays
        // null.
        String catId = requireArguments().getString("KEY_CATEGORY_ID");
        if (catId == null) return;

        androidx.lifecycle.ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        // The key "DefaultKey:" plus the qualified class name matches the key ViewModelProvider
        // uses for a get by class, so every lookup by class in this fragment's store returns the
        // same instance.
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(ArticleViewModel.class);
        String className = modelClass.getQualifiedName();
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        categoryViewModel = (ArticleViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass);
        // Bundle.getInt gives 0 when the account type argument is absent.
        int accountType = requireArguments().getInt("KEY_ACCOUNT_TYPE");

        // The holder query runs only while no category is set; once a category exists, later calls
        // just fetch the view model again.
        if (category == null) {
            androidx.lifecycle.ViewModelStore holderStore = getViewModelStore();
            ViewModelProvider.Factory holderFactory = getDefaultViewModelProviderFactory();
            CreationExtras holderExtras = getDefaultViewModelCreationExtras();
            ViewModelProvider holderProvider = new ViewModelProvider(holderStore, holderFactory, holderExtras);
            KClass holderClass = Reflection.getOrCreateKotlinClass(FeedQueryHolder.class);
            String holderClassName = holderClass.getQualifiedName();
            if (holderClassName != null) {
                FeedQueryHolder holder = (FeedQueryHolder) holderProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(holderClassName), holderClass);
                // Observing with this fragment as lifecycle owner ties delivery of the loaded
                // category to the fragment's lifecycle.
                holder.loadCategory(accountType, catId).observe(this, new ObserverAdapter(this, 0));
                return;
            }
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }

    @Override
    public boolean openCategorySettings() {
        // Requests a feed refresh for the category's account and id, and returns true; returns
        // false when there is no category.
        if (category != null) {
            AppContainer.getInstance();
            AppContainer.requestFeedRefresh(category.getAccountType(), getContext(), null, category.getId());
            return true;
        }
        return false;
    }

    @Override
    public void openCategoryDetails() {
        if (category != null) {
            String categoryId = category.getId();
            String title = category.getTitle();
            int mode = category.getArticleFilter();
            // The detail dialog gets the category id, title and view filter as arguments and is
            // shown as a child fragment.
            CategoryDetailFragment detailFragment = new CategoryDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("KEY_CATEGORY_ID", categoryId);
            bundle.putString("KEY_CATEGORY_TITLE", title);
            bundle.putInt("KEY_CATEGORY_VIEW_FILTER", mode);
            detailFragment.setArguments(bundle);
            detailFragment.show(getChildFragmentManager());
        }
    }

    @Override
    public void setArticleFilter(int filter) {
        if (category != null) {
            category.setArticleFilter(filter);
        }
    }

    @Override
    public void setChipFilter(int chipFilter) {
        if (category != null) {
            // The chip filter value is stored through setPendingCount on the category.
            category.setPendingCount(chipFilter);
        }
    }

    @Override
    public void setSortOrder(int sortOrder) {
        if (category != null) {
            category.setArticleSortOrder(sortOrder);
        }
    }

    @Override
    public List getArticlesFor(FeedSettings feedSettings) {
        // Precedence: a real chip gives the chip list; with a fake or null chip the category list
        // is used; with neither, an empty list.
        if (feedSettings != null && !feedSettings.isFakeChip()) {
            return createChipList(feedSettings, categoryViewModel);
        } else if (category == null) {
            return new ArrayList();
        }
        return createArticleList(category, feedSettings, categoryViewModel);
    }

    @Override
    public Intent getArticleIntent(Article item, FeedSettings feedSettings) {
        // A real chip opens a subscription view; the top-stories category opens the item's id as a
        // URL; any other category gets an explicit intent with account, URL, category, filter and
        // sort extras.
        if (feedSettings != null && !feedSettings.isFakeChip()) {
            return ArticleViewActivity.intentForSubscription(getContext(), feedSettings, item.getId());
        } else if (category != null) {
            if (category.getId().equals(StringUtils2.toKey(getString(R.string.top_stories)))) {
                return ArticleViewActivity.intentForUrl(getContext(), item.getId());
            } else {
                Context context = getContext();
                Intent intent = new Intent(context, ArticleViewActivity.class);
                intent.putExtra("KEY_ACCOUNT_TYPE", category.getAccountType());
                intent.putExtra("KEY_ARTICLE_URL", item.getId());
                intent.putExtra("KEY_CATEGORY_ID", category.getId());
                intent.putExtra("KEY_VIEW_FILTER", category.getArticleFilter());
                intent.putExtra("KEY_SORT_ORDER", category.getArticleSortOrder());
                return intent;
            }
        }
        // Returns null when there is neither a real chip nor a category, so callers must handle
        // null.
        return null;
    }

    @Override
    public void markAllRead(FeedSettings feedSettings) {
        // Same precedence as getArticlesFor: a real chip is marked read before the category is
        // considered.
        if (feedSettings != null && !feedSettings.isFakeChip()) {
            feedSettings.markAllRead();
        } else if (category != null) {
            category.markAllRead();
        }
    }

    @Override
    public void updateFilter(FeedSettings feedSettings) {
        // Nothing can be dispatched until loadCategory has created the view model.
        if (categoryViewModel == null) return;
        if (feedSettings != null && !feedSettings.isFakeChip()) {
            String chipId = feedSettings.getId();
            feedSettings.getArticleFilter();
            int sortOrder = feedSettings.getArticleSortOrder();
            int chipType = feedSettings.getChipType();
            int accountType = feedSettings.getAccountType();
            // The view filter comes from the category, not from the chip, and is 0 when there is
            // no category.
            int filter = category != null ? category.getArticleFilter() : getArticleFilter();
            ArticleQuery2 articleQuery = new ArticleQuery2();
            articleQuery.chipKey = 0L;
            // Chip queries use kind 1; the category path below uses 2 or 0.
            articleQuery.kind = 1;
            articleQuery.filter = filter;
            articleQuery.sourceId = chipId;
            articleQuery.includeAll = false;
            articleQuery.sortOrder = sortOrder;
            articleQuery.accountType = accountType;
            articleQuery.chipKey = BindingAdapters.toChipMask(chipType);
            categoryViewModel.dispatch(articleQuery);
            onChipSelected(feedSettings);
            return;
        }
        if (category != null) {
            String chipSourceId = null;
            int query = 0;
            int articleFilter = 0;
            int chipType;
            int depth;
            int accountType;
            // A real category supplies its id, filter, sort, chip type and account with kind 2; a
            // fake one supplies only its chip type, leaving source null, filter and sort 0,
            // account 0 and kind 0.
            if (!category.isFakeChip()) {
                chipSourceId = category.getId();
                articleFilter = category.getArticleFilter();
                query = category.getArticleSortOrder();
                chipType = category.getChipType();
                accountType = category.getAccountType();
                depth = 2;
            } else {
                chipType = category.getChipType();
                accountType = 0;
                depth = 0;
            }
            // A fake chip passed in overrides only the chip type, e.g. the category's other fields
            // are kept.
            if (feedSettings != null && feedSettings.isFakeChip()) {
                chipType = feedSettings.getChipType();
            }
            ArticleQuery2 articleQuery = new ArticleQuery2();
            articleQuery.chipKey = 0L;
            articleQuery.kind = depth;
            articleQuery.filter = articleFilter;
            articleQuery.sourceId = chipSourceId;
            articleQuery.includeAll = false;
            articleQuery.sortOrder = query;
            articleQuery.accountType = accountType;
            articleQuery.chipKey = BindingAdapters.toChipMask(chipType);
            // On this path onChipSelected is not called.
            categoryViewModel.dispatch(articleQuery);
        }
    }

    @Override
    public void loadArticles(Article item, int filter, ArticleMeta fetchSize) {
        // Routes through onLoadPage so hasFilterChange is updated before the page loads.
        onLoadPage(item, filter, fetchSize);
    }
}
