/*
 * Drives the stories list, with category chips on top. Chip choices become an ArticleQuery2, kind
 * 2 with a source id for a real category and kind 0 otherwise, which the shared MainViewModel's
 * article loader runs; the fragment observes the loader's MediatorLiveData. handleChipResult is
 * the only method that assigns viewModel, so it must run before buildChipList. The apply methods
 * always write to default SharedPreferences. When the current user has preferences, they also
 * update those preferences and pass a one-entry map to updateUserPreferences. instanceof
 * FavoritesFragment decides includeAll and skips the category observer.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.article.reading.ArticleViewActivity;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.ChipItem;
import brisarix.android.rss.reader.model.User;
import brisarix.android.rss.reader.model.UserPreferences;

public class StoriesFragment
      extends BaseChipFragment<FeedArticleItem, CategoryChipItem>
{
   public MainViewModel viewModel;

   /**
    * The filter comes from ReaderSettings, not from SharedPreferences.
    */
   @Override public int getStoredViewType()
   {
      return ReaderSettings.getArticleFilter();
   }

   /**
    * Reads only SharedPreferences; returns 1 when nothing has been stored.
    */
   @Override public int getStoredArticleView()
   {
      boolean onlyFavoritesMode = ReaderSettings.reloadPending;

      SharedPreferences preferences =
            PreferenceManager.getDefaultSharedPreferences(Pluma.instance);
      return preferences.getInt("KEY_STORIES_VIEW_TYPE", 1);
   }

   @Override public final int getStoredLayoutType()
   {
      return 0;
   }

   /**
    * User preferences win when present: a user with articleSortOrder 2 gets 2 even if
    * SharedPreferences hold 1. Otherwise the stored value is used, with 0 as the default.
    */
   @Override public int getStoredSortOrder()
   {
      boolean onlyFavoritesMode = ReaderSettings.reloadPending;

      User user = AppContainer.getInstance().getCurrentUser();
      if (null != user)
      {
         UserPreferences preferences = user.preferences;
         if (null != preferences)
            return preferences.articleSortOrder;
      }

      SharedPreferences sp =
            PreferenceManager.getDefaultSharedPreferences(Pluma.instance);
      return sp.getInt("KEY_STORIES_SORT_ORDER", 0);
   }

   /**
    * Starts a foreground refresh of everything for this context and always reports true.
    */
   @Override public boolean isSyncing()
   {
      AppContainer.getInstance();
      AppContainer.startRefresh(0, getContext(), "EXTRA_REFRESH_ALL_FOREGROUND");
      return true;
   }

   @Override public final String getRefreshAction()
   {
      return "EXTRA_REFRESH_ALL_FOREGROUND";
   }

   /**
    * The menu opens with the current filter, in the child fragment manager so it is tied to this
    * fragment.
    */
   @Override public final void fetchArticles()
   {
      SubscriptionMainMenuFragment.newInstance(getStoredViewType()).show(getChildFragmentManager());
   }

   @Override public void applyFilter(int filter)
   {
      boolean onlyFavoritesMode = ReaderSettings.reloadPending;

      User user = AppContainer.getInstance().getCurrentUser();
      if (null != user)
      {
         UserPreferences preferences = user.preferences;
         if (null != preferences)
         {
            // The in-memory preferences change first, then the same value goes out as a string;
            // for example, filter 3 is sent as "article_filter" -> "3".
            preferences.articleFilter = filter;

            HashMap<String, String> params = new HashMap<>();
            params.put("article_filter", String.valueOf(filter));
            AppContainer.getInstance().updateUserPreferences(user, params);
         }
      }

      SharedPreferences preferences =
            PreferenceManager.getDefaultSharedPreferences(Pluma.instance);
      // apply() writes asynchronously; this runs whether or not a user is signed in.
      preferences.edit().putInt("KEY_STORIES_VIEW_FILTER", filter).apply();
   }

   @Override public void applyArticleView(int viewType)
   {
      boolean onlyFavoritesMode = ReaderSettings.reloadPending;

      SharedPreferences preferences =
            PreferenceManager.getDefaultSharedPreferences(Pluma.instance);
      // SharedPreferences are written before the user preferences here, the reverse of the other
      // two setters.
      preferences.edit().putInt("KEY_STORIES_VIEW_TYPE", viewType).apply();

      User user = AppContainer.getInstance().getCurrentUser();
      if (null != user)
      {
         UserPreferences userPreferences = user.preferences;
         if (null != userPreferences)
         {
            userPreferences.listViewMode = viewType;

            HashMap<String, String> params = new HashMap<>();
            params.put("list_view_mode", String.valueOf(viewType));
            AppContainer.getInstance().updateUserPreferences(user, params);
         }
      }
   }

   @Override public void applySortOrder(int sortOrder)
   {
      boolean onlyFavoritesMode = ReaderSettings.reloadPending;

      User user = AppContainer.getInstance().getCurrentUser();
      if (null != user)
      {
         UserPreferences preferences = user.preferences;
         if (null != preferences)
         {
            preferences.articleSortOrder = sortOrder;

            HashMap<String, String> params = new HashMap<>();
            params.put("article_sort_order", String.valueOf(sortOrder));
            AppContainer.getInstance().updateUserPreferences(user, params);
         }
      }

      SharedPreferences preferences =
            PreferenceManager.getDefaultSharedPreferences(Pluma.instance);
      // commit() writes synchronously on the calling thread, unlike the apply() calls in the other
      // setters.
      preferences.edit().putInt("KEY_STORIES_SORT_ORDER", sortOrder).commit();
   }

   /**
    * A fake chip contributes only its chip type; a real chip also supplies its id, kind 2 and its
    * account type. A null chip gives kind 0, no source and the flags of type 0.
    */
   @Override public final List buildChipList(int filter, int sortOrder,
                                             CategoryChipItem feed2)
   {
      String feedId = null;
      int sourceType = 0;
      int type = 0;
      int accountType = 0;
      if (null != feed2)
      {
         if (feed2.isFakeChip())
         {
            type = feed2.getChipType();
         }
         else
         {
            feedId = feed2.getId();
            feed2.getArticleFilter();
            feed2.getArticleSortOrder();
            type = feed2.getChipType();
            sourceType = 2;
            accountType = feed2.getAccountType();
         }
      }

      boolean onlyFavorites = this instanceof FavoritesFragment;
      ArticleQuery2 query = new ArticleQuery2();
      query.chipKey = 0L;
      query.kind = sourceType;
      query.filter = filter;
      query.sourceId = feedId;
      query.includeAll = onlyFavorites;
      query.sortOrder = sortOrder;
      query.accountType = accountType;
      // The final chipKey is the flag value ChipTypes derives from the chip type.
      query.chipKey = ChipTypes.toQueryFlags(type);
      // viewModel is assigned only in handleChipResult, so that must have run first.
      return viewModel.container.getArticles(query);
   }

   /**
    * Builds one chip per stored home tab, in stored order; an empty store yields a single chip of
    * type 1, so the row is never empty.
    */
   @Override public final ArrayList loadChipItems()
   {
      ArrayList<CategoryChipItem> tabs = new ArrayList<>();

      ArrayList<ChipEntry> stored = ReaderSettings.homeTabs;
      for (ChipEntry chipEntry : stored)
      {
         CategoryChipItem chipItem = new CategoryChipItem(
               new ChipItem(requireContext(), chipEntry.getChipType())
         );
         tabs.add(chipItem);
      }
      if (tabs.isEmpty())
      {
         CategoryChipItem defaultChip =
               new CategoryChipItem(new ChipItem(requireContext(), 1));
         tabs.add(defaultChip);
      }

      return tabs;
   }

   @Override public void handleChipResult(int screenType, int sequenceNr,
                                          Bundle arguments,
                                          String feedId)
   {
      // The provider uses this fragment's own ViewModelStore, so the MainViewModel is scoped to
      // this fragment.
      androidx.lifecycle.ViewModelStore store = getViewModelStore();
      ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
      CreationExtras extras = getDefaultViewModelCreationExtras();
      ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
      KClass modelClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
      String qualifiedName = modelClass.getQualifiedName();
      if (qualifiedName == null)
      {
         throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
      }
      // The key follows ViewModelProvider's default-key format, so this returns the same instance
      // that get(MainViewModel.class) would on this store.
      viewModel = (MainViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);

      int sourceType;
      // Null and empty ids are treated alike: both end as a null source with kind 0.
      if (feedId != null && !feedId.isEmpty())
      {
         sourceType = 2;
      }
      else
      {
         feedId = null;
         sourceType = 0;
      }

      boolean onlyFavorites = this instanceof FavoritesFragment;

      int chipType = 0;

      // Favorites skip this. Other fragments observe a LiveData that reruns whenever
      // subscription_category or categoryfeedcrossref change, tied to the view lifecycle, so this
      // must run while the view exists.
      if (!onlyFavorites)
      {
         AppContainer container = viewModel.container;
         Context context = viewModel.context;
         String topStories = context.getString(R.string.top_stories);
         ((PlumaDb_Impl) container.database.categoryDao().db).getInvalidationTracker()
               .createLiveData(new String[]{"subscription_category", "categoryfeedcrossref"}, true,
                     new ArticleQueryTask(topStories, 20))
               .observe(getViewLifecycleOwner(), new ResultObserver(this, 1));

         // The home tab's chip type feeds the query flags; favorites keep chip type 0.
         ChipItem item = ReaderSettings.currentHomeTab;
         if (item != null)
            chipType = item.getChipType();
      }

      ArticleQuery2 query = new ArticleQuery2();
      query.chipKey = 0L;
      query.kind = sourceType;
      // screenType is used as the filter and sequenceNr as the sort order.
      query.filter = screenType;
      query.sourceId = feedId;
      query.includeAll = onlyFavorites;
      query.sortOrder = sequenceNr;
      query.accountType = 0;
      query.chipKey = ChipTypes.toQueryFlags(chipType);

      StateQueryLoader loader = viewModel.articleLoader;
      MediatorLiveData articles;
      // kind is 0 or 2 here, so loader.load handles the query, and the observed LiveData is the
      // loader's result.
      if (loader != null)
      {
         if (query.kind == 1)
            loader.stateLoader.load(query);
         else
            loader.load(query);
         articles = loader.result;
      }
      else
      {
         // Without a loader, the list observes an empty MediatorLiveData that holds no value.
         articles = new MediatorLiveData();
      }
      resetObservers(articles);
   }

   /**
    * A real chip is marked all read and a fake chip does nothing; only a null chip queues
    * FragmentAction 13 through AppContainer.runAsync.
    */
   @Override public void onChipChosen(CategoryChipItem feed2)
   {
      if (null != feed2)
      {
         if (!feed2.isFakeChip())
            feed2.markAllRead();
         return;
      }

      FragmentAction action = new FragmentAction(this, 13);
      AppContainer container = AppContainer.getInstance();
      AppContainer.runAsync(new AppContainerTask(container, 0, action));
   }

   @Override public final void onChipUpdated(int filter, int sortOrder,
                                             CategoryChipItem feed2)
   {
      CategoryChipItem item = (CategoryChipItem) feed2;
      if (null != viewModel)
      {
         boolean onlyFavorites = this instanceof FavoritesFragment;
         int chipType = 0;
         String feedId = null;
         int sourceType = 0;
         if (null != item)
         {
            ChipItem chip = item.chipItem;
            if (chip.isFakeChip())
            {
               chipType = chip.getChipType();
            }
            else
            {
               // The id comes from item.category, while buildChipList uses the chip's getId.
               feedId  = item.category.getId();

               if (feedId != null && !feedId.isEmpty())
                  sourceType = 2;
               else
                  feedId = null;
            }
         }

         ArticleQuery2 query = new ArticleQuery2();
         query.chipKey = 0L;
         query.kind = sourceType;
         query.filter = filter;
         query.sourceId = feedId;
         query.includeAll = onlyFavorites;
         query.sortOrder = sortOrder;
         query.accountType = 0;
         query.chipKey = ChipTypes.toQueryFlags(chipType);

         StateQueryLoader loader = viewModel.articleLoader;
         if (loader != null)
         {
            // Detaching the previous source first stops the old query's LiveData from feeding
            // result after the switch.
            LiveData current = loader.currentSource;
            if (current != null)
               loader.result.removeSource(current);
            if (query.kind == 1)
            {
               StateQueryLoader sourceLoader = loader.stateLoader;
               LiveData source = sourceLoader.currentSource;
               if (source != null)
                  sourceLoader.result.removeSource(source);
               sourceLoader.load(query);
            }
            else
            {
               loader.load(query);
            }
         }
      }

      // Runs even when viewModel is null: a real chip with a signed-in user turns on the refresh
      // indicator and posts a background task for that chip.
      if (null != item && !item.chipItem.isFakeChip()
            && AppContainer.getInstance().isSignedIn())
      {
         setRefreshing(true);
         Context context = requireContext();
         postToHandler(new BackgroundTask2(this, context, item, 0));
      }
   }

   /**
    * Only a real chip supplies a category id; null and fake chips give null. cardItem is
    * dereferenced, so it must not be null.
    */
   @Override public Intent buildIntent(FeedArticleItem cardItem,
                                               CategoryChipItem chipItem,
                                               int articlePosition, int filter)
   {
      String categoryId = null;
      if (null != chipItem)
      {
         ChipItem chip = chipItem.chipItem;
         if (!chip.isFakeChip())
            categoryId = chipItem.category.getId();
      }
      return ArticleViewActivity.intentForCategory(getContext(), 0, categoryId,
            cardItem.article.id, articlePosition, filter);
   }
}
