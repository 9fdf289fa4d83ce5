/*
 * Drives a headline list screen: it binds a view model's article stream, stores the view filter,
 * list mode and sort order, and shows a horizontal chip bar of home tabs. Each setting is read
 * from the signed-in user's preferences when a user with a preferences object exists, and
 * otherwise from default shared preferences. Writes always go to shared preferences, and also to
 * the user when present. restoreState obtains the view model and starts a fetch, and loadArticles
 * fetches again later; both detach the previous source first so only one feeds the live data.
 * setupRecyclerView picks the selected chip that loadArticles turns into an id.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MediatorLiveData;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.article.reading.ArticleViewActivity;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.ChipItem;
import brisarix.android.rss.reader.model.User;
import brisarix.android.rss.reader.model.UserPreferences;

public class ArticleListFragment4 extends ArticleListFragment5<ArticleListItem2> {

    /**
     * Null until restoreState runs; getArticleList returns null and loadArticles does nothing
     * while it is null.
     */
    public HeadlineSourcesViewModel viewModel;
    /**
     * Created only in setupRecyclerView when the chip bar is shown; it stays null when the single
     * tab has chip type 1.
     */
    public CategoryChipAdapter chipAdapter;
    /**
     * Set in setupRecyclerView to the first home tab. loadArticles converts its chip type into the
     * id passed to fetch, and uses 0 while it is null.
     */
    public ChipEntry selectedChip;

    @Override
    public final boolean supportsArticleViewMode() {
        return true;
    }

    @Override
    public final void onClosePreviewClicked() {
        // Only a MainActivity host with a tab container gets switched to the home tab; under any
        // other host, closing the preview does nothing.
        if(this.getActivity() instanceof MainActivity) {
            MainActivity mainActivity = ((MainActivity)this.getActivity());
            if(mainActivity.binding.tabContainer != null) {
                mainActivity.selectTab(brisarix.android.rss.reader.R.id.tab_home);
            }
        }
    }

    @Override
    public final List getArticleList() {
        if(this.viewModel == null) {
            return null;
        }

        int viewType = this.getStoredViewType();
        int sortOrder = this.getStoredSortOrder();
        PaletteQuantizer store = AppContainer.getInstance().database.getPaletteQuantizer();
        if(viewType == 0) {
            return ((List)DbExecutor.execute(store.database, true, true, new ArticleQueryFunction4(sortOrder, 0, store)));
        }

        return ((List)DbExecutor.execute(store.database, true, true, new ArticleQueryFunction4(sortOrder, 1, store)));
    }

    @Override
    public final int getStoredViewType() {
        boolean pending = ReaderSettings.reloadPending;
        User user = AppContainer.getInstance().getUser();
        if(user != null) {
            UserPreferences preferences = user.preferences;
            if(preferences != null) {
                return preferences.headlineFilter;
            }
        }

        return PreferenceManager.getDefaultSharedPreferences(Pluma.appContext).getInt("KEY_HEADLINES_VIEW_FILTER", 0);
    }

    @Override
    public final Intent createArticleIntent(Article item, int n, int n1) {
        return ArticleViewActivity.intentForUrl(this.getContext(), ((ArticleListItem2)item).article.id);
    }

    @Override
    public final int getStoredArticleView() {
        boolean pending = ReaderSettings.reloadPending;
        User user = AppContainer.getInstance().getUser();
        if(user != null) {
            UserPreferences preferences = user.preferences;
            if(preferences != null) {
                return preferences.headlinesListViewMode;
            }
        }

        return PreferenceManager.getDefaultSharedPreferences(Pluma.appContext).getInt("KEY_HEADLINES_VIEW_TYPE", 1);
    }

    @Override
    public final int getStoredLayoutType() {
        return 0;
    }

    @Override
    public final int getStoredSortOrder() {
        boolean pending = ReaderSettings.reloadPending;
        User user = AppContainer.getInstance().getUser();
        if(user != null) {
            UserPreferences preferences = user.preferences;
            if(preferences != null) {
                return preferences.headlinesSortOrder;
            }
        }

        return PreferenceManager.getDefaultSharedPreferences(Pluma.appContext).getInt("KEY_HEADLINES_SORT_ORDER", 0);
    }

    @Override
    public final String getRefreshAction() {
        return this.getClass().getSimpleName();
    }

    @Override
    public final void restoreState(int articleViewFilter, int articleViewType, Bundle savedState) {
        androidx.lifecycle.ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        // The key below follows the default ViewModelProvider key format, so every restore on the
        // same store gets the same view model instance back.
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(HeadlineSourcesViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if(qualifiedName != null) {
            this.viewModel = (HeadlineSourcesViewModel)provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);

            // The chip id here comes from ReaderSettings.currentHomeTab, not from the selectedChip
            // field; a null tab gives id 0.
            ChipItem selectedChip = ReaderSettings.currentHomeTab;
            long chipTypeId;
            if(selectedChip != null) {
                chipTypeId = BindingAdapters.chipTypeToId(selectedChip.getChipType());
            }
            else {
                chipTypeId = 0L;
            }

            // The "top stories" page title is set only under MainActivity; other hosts keep
            // whatever page details the binding already has.
            if(this.getActivity() instanceof MainActivity) {
                String title = this.getString(brisarix.android.rss.reader.R.string.top_stories);
                PageDetails details = new PageDetails();
                details.title = title;
                details.type = 0;
                this.binding.setPageDetails(details);
            }

            HeadlineSourcesViewModel headlineSourcesViewModel = this.viewModel;
            MediatorLiveData listArticles = headlineSourcesViewModel.articles;
            // On the first restore the live data does not exist yet, so it is created before
            // fetch. Later restores reuse it.
            if(listArticles == null) {
                headlineSourcesViewModel.articles = new MediatorLiveData();
                headlineSourcesViewModel.fetch(articleViewFilter, chipTypeId, articleViewType);
            }
            else {
                // Drop the previous source before a new one is attached
                ActiveJob job = headlineSourcesViewModel.currentSource;
                if(job != null) {
                    listArticles.removeSource(job);
                }

                headlineSourcesViewModel.fetch(articleViewFilter, chipTypeId, articleViewType);
            }

            // Observers are attached again to the view model's live data, which the first branch
            // may just have created.
            this.resetObservers(headlineSourcesViewModel.articles);
            return;
        }

        // Reached only when the Kotlin class has no qualified name, which happens for local and
        // anonymous classes.
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void markAllRead() {
        // Queues SyncTask3 with argument 0 through runAsync, so this returns without waiting for
        // it to finish.
        AppContainer mainComponent = AppContainer.getInstance();
        AppContainer.runAsync(new SyncTask3(mainComponent, 0));
    }

    @Override
    public final boolean isSyncing() {
        AppContainer.getInstance();
        // Starts a foreground refresh of all sources. Returning true indicates the swipe was
        // handled (reported as a sync in progress).
        AppContainer.requestRefresh(0, this.getContext(), "EXTRA_REFRESH_ALL_FOREGROUND");
        return true;
    }

    @Override
    public final void fetchArticles() {
        // This fetches nothing: it opens a SubscriptionMainMenuFragment as a child sheet, passing
        // the current view type as KEY_ARTICLE_LIST_MODE.
        int storedViewType = this.getStoredViewType();
        Bundle articleViewTypeBundle = new Bundle();
        articleViewTypeBundle.putInt("KEY_ARTICLE_LIST_MODE", storedViewType);

        SubscriptionMainMenuFragment articleListModeImpl = new SubscriptionMainMenuFragment();
        articleListModeImpl.setArguments(articleViewTypeBundle);
        articleListModeImpl.show(this.getChildFragmentManager());
    }

    @Override
    public final void loadArticles(int n, int n2) {
        if(this.viewModel != null) {
            ChipItem chip = this.selectedChip;
            long id = chip != null ? BindingAdapters.chipTypeToId(chip.getChipType()) : 0L;

            HeadlineSourcesViewModel headlineSourcesViewModel = this.viewModel;
            ActiveJob job = headlineSourcesViewModel.currentSource;
            if(job != null) {
                headlineSourcesViewModel.articles.removeSource(job);
            }

            headlineSourcesViewModel.fetch(n, id, n2);
        }
    }

    @Override
    public final void applyFilter(int headlineFilter) {
        boolean pending = ReaderSettings.reloadPending;
        User user = AppContainer.getInstance().getUser();
        if(user != null) {
            UserPreferences preferences = user.preferences;
            if(preferences != null) {
                preferences.headlineFilter = headlineFilter;
                HashMap changes = new HashMap<>();
                changes.put("headline_filter", String.valueOf(headlineFilter));
                AppContainer.getInstance().updateUser(user, changes);
            }
        }

        PreferenceManager.getDefaultSharedPreferences(Pluma.appContext).edit()
                .putInt("KEY_HEADLINES_VIEW_FILTER", headlineFilter).apply();
    }

    @Override
    public final void applyArticleView(int headlinesListViewMode) {
        boolean pending = ReaderSettings.reloadPending;
        PreferenceManager.getDefaultSharedPreferences(Pluma.appContext).edit()
                .putInt("KEY_HEADLINES_VIEW_TYPE", headlinesListViewMode).apply();
        User user = AppContainer.getInstance().getUser();
        if(user != null) {
            UserPreferences preferences = user.preferences;
            if(preferences != null) {
                preferences.headlinesListViewMode = headlinesListViewMode;
                HashMap changes = new HashMap<>();
                changes.put("headlines_list_view_mode", String.valueOf(headlinesListViewMode));
                AppContainer.getInstance().updateUser(user, changes);
            }
        }
    }

    @Override
    public final void applySortOrder(int headlinesSortOrder) {
        boolean pending = ReaderSettings.reloadPending;
        User user = AppContainer.getInstance().getUser();
        if(user != null) {
            UserPreferences preferences = user.preferences;
            if(preferences != null) {
                preferences.headlinesSortOrder = headlinesSortOrder;
                HashMap changes = new HashMap<>();
                changes.put("headlines_sort_order", String.valueOf(headlinesSortOrder));
                AppContainer.getInstance().updateUser(user, changes);
            }
        }

        PreferenceManager.getDefaultSharedPreferences(Pluma.appContext).edit()
                .putInt("KEY_HEADLINES_SORT_ORDER", headlinesSortOrder).commit();
    }

    @Override
    public final void setupRecyclerView() {
        super.setupRecyclerView();

        ArrayList homeTabs = ReaderSettings.homeTabs;
        // The adapter gets a new list copied from homeTabs, so later changes to the shared list do
        // not reach it.
        ArrayList tabList = new ArrayList<>(homeTabs);
        // With no home tabs, selectedChip keeps its previous value (null on the first call) and an
        // empty chip bar is still built.
        if(tabList.size() > 0) {
            this.selectedChip = (ChipEntry)homeTabs.get(0);
            // A single tab of chip type 1 needs no chip bar
            if(tabList.size() == 1 && (((ChipEntry)tabList.get(0)).getChipType() == 1)) {
                return;
            }
        }

        Context context = this.requireContext();
        this.chipAdapter = new CategoryChipAdapter(context, tabList);
        this.chipAdapter.setSelectedChip(this.selectedChip);

        CategoryChipAdapter chipAdapter = this.chipAdapter;
        // Chip selections are delivered through a ClickAction bound to this fragment.
        chipAdapter.selectionListener = new ClickAction(this, 28);
        chipAdapter.refresh();

        // Return value intentionally unused
        this.requireContext();
        // A horizontal layout that is not reversed, so chips run from start to end in tab order.
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        this.binding.chipList.setLayoutManager(manager);
        this.binding.chipList.setAdapter(this.chipAdapter);
    }
}
