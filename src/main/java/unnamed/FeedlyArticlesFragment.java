/*
 * Lists Feedly articles under category chips, keeping the filter, article view and sort order in
 * shared preferences under feedly keys. handleChipResult needs to run first. It obtains the
 * ArticlesViewModel, observes the two category tables, runs the first load and attaches the
 * repository's list data to the observers. After that, onChipUpdated and buildChipList turn a
 * filter, a sort order and a chosen chip into an ArticleQuery2 for the view model's repository.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.article.reading.ArticleViewActivity;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.ChipItem;
import brisarix.android.rss.reader.model.FeedlyExtendedArticle;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class FeedlyArticlesFragment extends BaseChipFragment<FeedlyExtendedArticle, FeedlyCategoryChipItem> {
    public ArticlesViewModel viewModel;

    @Override
    public final int getStoredViewType() {
        // Reads the value applyFilter writes, defaulting to 0. buildIntent and fetchArticles pass
        // this value on as the view type.
        return GmsInitializer.getPrefs(requireContext()).getInt("feedly.KEY_ARTICLES_FILTER", 0);
    }

    @Override
    public final int getStoredArticleView() {
        // Reads the value applyArticleView writes, defaulting to 1 when nothing is stored.
        return GmsInitializer.getPrefs(requireContext()).getInt("feedly.KEY_ARTICLES_VIEW_TYPE", 1);
    }

    @Override
    public final int getStoredLayoutType() {
        // Fixed at 2; no preference backs the layout type here.
        return 2;
    }

    @Override
    public final int getStoredSortOrder() {
        return GmsInitializer.getPrefs(requireContext()).getInt("feedly.KEY_DEFAULT_SORT_ORDER", 0);
    }

    @Override
    public final String getRefreshAction() {
        return "EXTRA_REFRESH_ALL_FOREGROUND";
    }

    @Override
    public final boolean isSyncing() {
        // Starts a refresh with the same action getRefreshAction returns, and reports true without
        // waiting for it.
        AppComponent.prepare();
        AppComponent.startRefresh(2, requireContext(), "EXTRA_REFRESH_ALL_FOREGROUND");
        return true;
    }

    @Override
    public final void fetchArticles() {
        int viewType = getStoredViewType();
        SubscriptionMainMenuFragment.newInstance(viewType).show(getChildFragmentManager());
    }

    @Override
    public final void applyFilter(int filter) {
        SharedPreferences prefs = GmsInitializer.getPrefs(requireContext());
        android.content.SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("feedly.KEY_ARTICLES_FILTER", filter);
        // apply queues the disk write in the background, but the in-memory value is visible to the
        // getters at once.
        edit.apply();
    }

    @Override
    public final void applyArticleView(int viewType) {
        SharedPreferences prefs = GmsInitializer.getPrefs(requireContext());
        android.content.SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("feedly.KEY_ARTICLES_VIEW_TYPE", viewType);
        edit.apply();
    }

    @Override
    public final void applySortOrder(int sortOrder) {
        SharedPreferences prefs = GmsInitializer.getPrefs(requireContext());
        android.content.SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("feedly.KEY_DEFAULT_SORT_ORDER", sortOrder);
        // Unlike the other two setters, commit writes synchronously on the calling thread and
        // blocks until the write finishes.
        edit.commit();
    }

    @Override
    public final List buildChipList(int filter, int sortOrder, FeedlyCategoryChipItem chipItem) {
        // These defaults apply when there is no chip or the chip is fake: no source id, account
        // type 2 and kind 0.
        int chipType = 0;
        String id = null;
        int accountType = 2;
        int kind = 0;

        if (chipItem != null) {
            boolean isFake = chipItem.isFakeChip();
            // A fake chip contributes only its chip type. A real chip also supplies the source id
            // and account type and sets kind to 2.
            if (isFake) {
                chipType = chipItem.getChipType();
            } else {
                id = chipItem.getId();
                chipItem.getArticleFilter();
                chipItem.getArticleSortOrder();
                chipType = chipItem.getChipType();
                accountType = chipItem.getAccountType();
                kind = 2;
            }
        }

        ArticlesViewModel viewModel = this.viewModel;
        ArticleQuery2 query = new ArticleQuery2();
        query.chipKey = 0L;
        query.kind = kind;
        query.filter = filter;
        query.sourceId = id;
        query.includeAll = false;
        query.sortOrder = sortOrder;
        query.accountType = accountType;
        query.chipKey = BindingAdapters.toChipKey(chipType);

        FeedlyArticleListLoader accountDao = viewModel.repository;
        if (accountDao != null) {
            // Needs handleChipResult to have set viewModel. When there is no repository yet, an
            // empty list is returned instead.
            return accountDao.getArticles(query);
        }
        return new ArrayList();
    }

    @Override
    public final Intent buildIntent(FeedlyExtendedArticle article, FeedlyCategoryChipItem chipItem, int position, int mode) {
        FeedlyExtendedArticle article1 = (FeedlyExtendedArticle) article;
        FeedlyCategoryChipItem editor = chipItem;

        int accountType = 2;
        String categoryId = null;

        // Only a real chip supplies a category id; with no chip or a fake chip, null is passed.
        if (editor != null && !editor.chipItem.isFakeChip()) {
            categoryId = editor.category.id;
        }

        int viewType = getStoredViewType();
        // Account type is fixed at 2, and the stored filter value is passed as the view type
        // together with the caller's mode.
        Intent categoryIntent = ArticleViewActivity.intentForCategory(getContext(), accountType, categoryId, article1.getId(), viewType, mode);
        return categoryIntent;
    }

    @Override
    public final ArrayList loadChipItems() {
        // Always holds a single entry, wrapping one ChipItem made from the context and the value
        // 1.
        ArrayList arrayList = new ArrayList();
        ChipItem chipItem1 = new ChipItem(requireContext(), 1);
        FeedlyCategoryChipItem vmSelectionHolder = new FeedlyCategoryChipItem(chipItem1);
        arrayList.add(vmSelectionHolder);
        return arrayList;
    }

    @Override
    public final void handleChipResult(int type, int position, Bundle state, String query) {
        androidx.lifecycle.ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        androidx.lifecycle.viewmodel.CreationExtras extras = getDefaultViewModelCreationExtras();
        // getClass throws NullPointerException when factory or extras is null, which stops the
        // method before the provider is built.
        factory.getClass();
        extras.getClass();
        CategoryDao2 provider;
        provider = new CategoryDao2(store, factory, extras);

        KClass modelType = Reflection.getOrCreateKotlinClass(ArticlesViewModel.class);
        String qualifiedName = modelType.getQualifiedName();
        if (qualifiedName != null) {
            // Keyed by the default-key prefix plus the qualified class name. A local or anonymous
            // class has no qualified name and reaches the exception below.
            ArticlesViewModel model = (ArticlesViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelType);
            this.viewModel = model;
            // The category tables are observed through the view lifecycle owner, so this must run
            // while the fragment has a view; getViewLifecycleOwner throws otherwise.
            FeedlyCategoryDao categoryDao = FeedRepository.getInstance().db.feedlyCategoryDao();
            ((PlumaDb_Impl) categoryDao.parent).getInvalidationTracker()
                    .createLiveData(new String[]{"feedly_categories_ext", "feedly_categories"}, true, new InvalidationAction(categoryDao, 1))
                    .observe(this.getViewLifecycleOwner(), new ResultObserver(this, 1));
            if (query != null) {
                query.isEmpty();
            }

            BindingAdapters.toChipKey(0);
            // type is passed as the filter and position as the sort order of the first load below.
            FeedlyArticleListLoader accountDao = model.repository;
            // The first load of the list, from the stored filter and order, as ArticlesFragment's does.
            onChipUpdated(type, position, selectedChip);
            // The observers are reset to the repository's list data, or to a fresh empty
            // ArticleListLiveData when there is no repository.
            this.resetObservers(accountDao != null ? (ArticleListLiveData) accountDao.listData : new ArticleListLiveData());
        } else {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }

    @Override
    public final void onChipChosen(FeedlyCategoryChipItem chipItem) {
        // A chosen chip is marked read directly; the background task below runs only when there is
        // no chip.
        if (chipItem != null) {
            chipItem.markAllRead();
            return;
        }

        ClickAction action = new ClickAction(this, 23);

        FeedRepository saved =
                FeedRepository.getInstance();

        FeedRepository.execute(
                new BackgroundTask(saved, 4, action)
        );
    }

    @Override
    public final void onChipUpdated(int filter, int sortOrder, FeedlyCategoryChipItem chipItem) {
        String sourceId = null;
        int kind = 0;

        ItemState itemState = chipItem;
        // The fake chip (all articles) has no category.
        if (itemState != null && !chipItem.isFakeChip()) {
            FeedlyCategoryChipItem category = (FeedlyCategoryChipItem) itemState;
            String itemId = category.category.id;
            // A null or empty category id is treated like no chip, so kind stays 0 and sourceId
            // stays null. For example, an id c gives kind 2 and sourceId c.
            if (itemId != null && !itemId.isEmpty()) {
                sourceId = itemId;
                kind = 2;
            }
        }

        ArticlesViewModel viewModel = this.viewModel;
        // Returns without loading anything until handleChipResult has set the view model.
        if (viewModel == null) {
            return;
        }

        ArticleQuery2 query = new ArticleQuery2();
        query.chipKey = 0L;
        query.kind = kind;
        query.filter = filter;
        query.sourceId = sourceId;
        query.includeAll = false;
        query.sortOrder = sortOrder;
        query.accountType = 2;
        query.chipKey = BindingAdapters.toChipKey(0);

        FeedlyArticleListLoader accountDao = viewModel.repository;
        if (accountDao == null) {
            return;
        }

        androidx.lifecycle.LiveData liveDataOnDestinationChangeListener =
                (androidx.lifecycle.LiveData) accountDao.currentSource;

        if (liveDataOnDestinationChangeListener != null) {
            ArticleListLiveData listData =
                    (ArticleListLiveData) accountDao.listData;

            // Detaches the previous query's source from the shared list data, so the list stops
            // receiving results from it before the new query is loaded.
            listData.removeSource(liveDataOnDestinationChangeListener);
        }

        if (query.kind == 1) {
            FeedlyArticleListLoader choreographerHolder =
                    (FeedlyArticleListLoader) accountDao.loader;

            androidx.lifecycle.LiveData job = (androidx.lifecycle.LiveData) choreographerHolder.currentSource;
            if (job != null) {
                ArticleListLiveData listLiveData =
                        (ArticleListLiveData) choreographerHolder.listData;

                listLiveData.removeSource(job);
            }

            choreographerHolder.load(query);
            return;
        }

        accountDao.load(query);
    }
}
