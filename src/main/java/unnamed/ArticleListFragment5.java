/*
 * Abstract fragment that shows a paged article list in a swipeable RecyclerView and turns taps,
 * swipes and dialog results into read marks, read-later saves, filter, sort and view changes.
 * onCreate reads the stored filter, sort, view and two display settings. onCreateView inflates the
 * binding and registers the sync receiver. onViewCreated wires pull-to-refresh, builds the list in
 * setupRecyclerView, and finally calls the subclass's restoreState. Subclasses supply storage,
 * loading and navigation through the abstract hooks. Filter and sort changes reload through
 * reloadArticles. A finished refresh arrives in onDialogResult and stops the spinner. onResume and
 * onPause flip shown and queue a background ListSubmitter.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.Secrets;
import brisarix.android.rss.reader.api.base.ApiHandler;
import brisarix.android.rss.reader.api.base.ApiRequestType;
import brisarix.android.rss.reader.utils.swipe.SwipeOrientation;

public abstract class ArticleListFragment5<M extends Article> extends BaseFragment2 implements
    RefreshListener, ItemClickListener, ArticleActionCallback, ArticleListCallback,
    SelectionListener, ItemClickHandler, DialogResultListener {

  /**
   * Set in onCreateView; the methods that may run after detach check isAdded before using it.
   */
  public ArticlesBinding binding;
  public ListScreen host;
  /**
   * 0 means the unread-only list (menu_unread_button) and 1 all stories (menu_all_stories_button);
   * with 0, read marks go through AppContainer and the adapter is redrawn, otherwise through
   * Article.updateReadStatus.
   */
  public int filterMode;
  /**
   * The chosen article view, copied into adapter.pageType whenever it changes.
   */
  public int viewType;
  public SwipeCategoryAdapter adapter;
  /**
   * Passed to loadArticles, createArticleIntent and the sort menu (KEY_EXISTING_SORT).
   */
  public int sortOrder;
  /**
   * Read from shouldHideArticleDescription in onCreate, reread in onStart, and given to the
   * adapter's constructor.
   */
  public boolean compactView;
  /**
   * Read from shouldMarkReadOnScroll; decides whether refreshDecorations adds the adapter's
   * ScrollListener.
   */
  public boolean showThumbnails;
  /**
   * Cached helper, rebuilt by handleArticleAction whenever its filterMode or adapter no longer
   * matches this fragment's.
   */
  public ArticleActionHelper actionHandler;
  /**
   * Scroll listener kept across refreshDecorations calls as long as its source is still the
   * current adapter.
   */
  public ScrollSyncListener itemDecoration;

  /**
   * Set to true by refreshDecorations and by a sort change.
   */
  public boolean needsRelayout;
  /**
   * Set to true before the reloads caused by filter or sort changes and after a refresh that
   * brought new articles.
   */
  public boolean needsReload;
  /** Whether the list is shown (resumed); each change commits the pending read marks. */
  public boolean shown;

  /**
   * onResume and onPause call this only when shown differs from the state they want, so it ends
   * true after a resume and false after a pause.
   */
  public final void updateVisibility() {
    shown = !shown;
  }

  @Override
  public final RecyclerView getRecyclerView() {
    return binding.content.recyclerView;
  }

  /**
   * Rebuilds all scroll listeners from nothing, so repeated calls never stack duplicates; the
   * order is thumbnail listener, host activity's adapter, then the sync listener.
   */
  public final void refreshDecorations(boolean showImages) {
    // Clearing first also drops listeners tied to an adapter that setupRecyclerView has since
    // replaced.
    binding.content.recyclerView.clearOnScrollListeners();
    if (showImages) {
      ScrollListener scrollListener = new ScrollListener(adapter);
      binding.content.recyclerView.addOnScrollListener(scrollListener);
    }
    if (getActivity() instanceof ListScreen) {
      ListScreen listView = (ListScreen) getActivity();
      binding.content.recyclerView.addOnScrollListener(listView.getAdapter());
    }
    // setupRecyclerView makes a new adapter each time the view is created, so the listener is
    // rebuilt for it; otherwise the old instance is reused.
    if (itemDecoration == null || itemDecoration.source != adapter) {
      itemDecoration = new ScrollSyncListener(adapter);
    }
    binding.content.recyclerView.addOnScrollListener(itemDecoration);
    needsRelayout = true;
  }

  /**
   * Creates a fresh adapter from the stored layout type and compactView, with this fragment as its
   * swipe start, lift and finish callback, then attaches it and its listeners to the RecyclerView.
   */
  public void setupRecyclerView() {
    adapter = new SwipeCategoryAdapter(getStoredLayoutType(), compactView);
    adapter.pageType = viewType;
    adapter.swipeStartCallback = this;
    adapter.swipeFingerLiftCallback = this;
    adapter.swipeFinishCallback = this;

    HashMap cachedOgImages = AppContainer.getInstance().cachedOgImages;
    AppContainer appContainer = AppContainer.getInstance();
    HashMap currentOgImages = appContainer.cachedOgImages;
    if (!cachedOgImages.isEmpty()) {
      if (currentOgImages.size() > 0) {
        currentOgImages.clear();
        AppContainer.runInBackground(new SyncTask3(appContainer, 3));
      }
      currentOgImages.putAll(cachedOgImages);
      AppContainer.runInBackground(new BackgroundTask(appContainer, 29, cachedOgImages));
    }

    RecyclerView.LayoutManager layoutManager;

    // When the inflated layout provides gridMarker the list is a two-column vertical staggered
    // grid; otherwise it is a single-column linear list.
    if (binding.gridMarker != null) {
      layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    } else {
      requireContext();
      layoutManager = new LinearLayoutManager(requireContext());
    }

    binding.content.recyclerView.setLayoutManager(layoutManager);
    // R.layout.rv_swipe_left is drawn behind a row while it is swiped; rows are dragged vertically
    // in a vertical list.
    binding.content.recyclerView.setBehindSwipedItemLayoutId(R.layout.rv_swipe_left);
    binding.content.recyclerView.setOrientation(SwipeOrientation.VERTICAL_LIST_WITH_VERTICAL_DRAGGING);
    binding.content.recyclerView.setAdapter(adapter);
    // Called after setAdapter so the new listeners refer to the adapter just attached.
    refreshDecorations(showThumbnails);
    // Registers this fragment for the adapter's paging load-state events and page-update events.
    adapter.addLoadStateListener((kotlin.jvm.functions.Function1) new MultiplexFunction(this, 0));
    adapter.addOnPagesUpdatedListener(new LoadStateCallback(this, 0));
  }

  /**
   * Drives the binding's header visibility in onViewCreated.
   */
  public boolean supportsArticleViewMode() {
    return !(this instanceof FavoritesFragment); // favorites shows no chip header (its title stays "Favorites")
  }

  /**
   * Keeps the pull-to-refresh spinner in step with the subclass's isSyncing, but only while the
   * fragment is attached.
   */
  @Override
  public final void onDataChanged() {
    if (isAdded()) {
      setRefreshing(isSyncing());
    }
  }

  /**
   * Subclasses that use it must override it; the default throws UnsupportedOperationException
   * naming the concrete class.
   */
  public void onClosePreviewClicked() {
    throw new UnsupportedOperationException(
        getClass().getSimpleName() + " must implement didClickClosePreview()");
  }

  public void onFilterChanged() {
    needsReload = true;
    reloadArticles();
  }

  public void requestReload() {
    reloadArticles();
  }

  /**
   * Before setupRecyclerView has made an adapter the subclass loads directly; afterwards the
   * reload is queued as a background ListSubmitter with a ReloadCallback bound to this fragment.
   */
  public final void reloadArticles() {
    if (adapter == null) {
      loadArticles(filterMode, sortOrder);
      return;
    }
    ReloadCallback callback = new ReloadCallback(this, 3);
    AppContainer container = AppContainer.getInstance();
    AppContainer.runInBackground(new ListSubmitter(container, 1, callback));
  }

  @Override
  public void onCancel() {
    if (isAdded()) {
      binding.swipeRefresh.setEnabled(false);
    }
  }

  /**
   * Mark-all-read entry point: with KEY_MARK_READ_CONFIRMATION at its default of true a
   * confirmation sheet is shown; its confirm button comes back to onActionEvent as
   * confirm_mark_all_read_button, which calls markAllRead.
   */
  @Override
  public final void onUpdate() {
    if (isAdded()) {
      if (PreferenceManager.getDefaultSharedPreferences(Pluma.instance)
          .getBoolean("KEY_MARK_READ_CONFIRMATION", true)) {
        MarkReadConfirmationSheet sheet = new MarkReadConfirmationSheet();
        sheet.show(getChildFragmentManager(),
            DialogFragmentBase.class.getSimpleName());
      } else {
        markAllRead();
      }
    }
  }

  /**
   * Action codes: 1 marks read, 2 marks unread, 3 saves to the read-later service picked by
   * source.mode, and 4 removes from read-later; any other code only re-enables pull-to-refresh.
   */
  public void handleArticleAction(
      Article article, int action, ArticleMeta source) {
    if (!isAdded()) {
      return;
    }

    // Re-enables the pull-to-refresh that onCancel disabled.
    binding.swipeRefresh.setEnabled(true);

    // After this check the helper's filterMode, adapter and fragment match this fragment's current
    // ones, so the locals read below equal the fragment's own values.
    if (actionHandler == null || actionHandler.filterMode != filterMode || actionHandler.adapter != adapter) {
      actionHandler = new ArticleActionHelper(filterMode, this, adapter);
    }
    Context context = requireContext();
    SwipeCategoryAdapter helperAdapter = (SwipeCategoryAdapter) actionHandler.adapter;
    int helperFilterMode = actionHandler.filterMode;
    ArticleListFragment5 fragment = (ArticleListFragment5) actionHandler.fragment;
    if (action == 1) {
      // Outside the unread-only list the article's stored status is updated directly. In the
      // unread-only list (filterMode 0) AppContainer.markRead decides, and the adapter is redrawn
      // only when it returns true.
      if (helperFilterMode != 0) {
        article.updateReadStatus(context, true, false);
        return;
      }
      if (AppContainer.getInstance().markRead(article, false)) {
        helperAdapter.notifyDataSetChanged();
        return;
      }
    } else if (action == 2) {
      if (helperFilterMode != 0) {
        article.updateReadStatus(context, false, false);
        return;
      }
      if (AppContainer.getInstance().markUnread(article)) {
        helperAdapter.notifyDataSetChanged();
        return;
      }
    } else if (action == 3) {
      // Mode 0 or 3 saves locally, 1 to Pocket, 2 to Instapaper; any other mode does nothing.
      int serviceType = source.mode;
      if (serviceType == 0 || serviceType == 3) {
        article.addToReadLater(context, article.getId());
        return;
      }
      if (serviceType == 1) {
        String accessToken = AppPreferences.getPreferences(context)
            .getString("pocket_access_token", null);
        String url = article.getUrl();
        // Pocket needs both a stored access token and the article URL to be non-empty; if either
        // is missing an error alert is shown and no request is sent.
        if (accessToken != null && !accessToken.isEmpty() && url != null && !url.isEmpty()) {
          // The "saving" alert appears before the request is sent.
          fragment.showAlertMessage(R.drawable.ic_pocket_mono,
              context.getString(R.string.saving_to_pocket));
          new ApiHandler<>()
              .sendRequest(ApiRequestType.saveToPocket,
                  PocketApi.getService()
                      .save(new Secrets().getpcCk("example.android.rss.reader"), accessToken, url,
                          article.getTitle()));
          return;
        }
        fragment.showAlertMessage(R.drawable.ic_error,
            context.getString(R.string.generic_error_message));
        return;
      }
      if (serviceType == 2) {
        // Unlike Pocket, the Instapaper path checks neither a token nor the URL before sending.
        fragment.showAlertMessage(R.drawable.ic_insta,
            context.getString(R.string.save_to_instapaper));
        new ApiHandler<>().sendRequest(ApiRequestType.saveToInstapaper,
            InstapaperApiProvider.getApi().addBookmark(article.getUrl()));
      }
    } else if (action == 4) {
      article.removeFromReadLater(context);
    }
  }

  /**
   * Calls setRefreshing only when the requested state differs from the current one, and does
   * nothing once detached.
   */
  public final void setRefreshing(boolean refreshing) {
    if (isAdded()) {
      SwipeRefreshLayout layout = binding.swipeRefresh;
      if (layout.isRefreshing() != refreshing) {
        layout.setRefreshing((refreshing));
      }
    }
  }

  /**
   * Removing this view lifecycle's observers first keeps repeated calls to one ResultObserver; it
   * needs a created view, because getViewLifecycleOwner throws before one exists.
   */
  public final void resetObservers(LiveData toObserve) {
    toObserve.removeObservers(getViewLifecycleOwner());
    toObserve.observe(getViewLifecycleOwner(),
        new ResultObserver(this, 0));
  }

  /**
   * Reads the stored settings before any view exists, so onViewCreated and setupRecyclerView can
   * rely on them.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    filterMode = getStoredViewType();
    sortOrder = getStoredSortOrder();
    compactView = ReaderSettings.shouldHideArticleDescription();
    viewType = getStoredArticleView();

    showThumbnails = ReaderSettings.shouldMarkReadOnScroll();
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = (ArticlesBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_articles, container, false);
    // Paired with unregisterSyncReceiver in onDestroyView.
    registerSyncReceiver();
    return binding.mRoot;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Order matters: the adapter is built by setupRecyclerView before restoreState runs, so the
    // subclass can restore and load into it.
    reregisterEventBus();
    updateEmptyState(filterMode);
    binding.swipeRefresh.setColorSchemeColors(ReaderSettings.appTheme.selectedAccentColor);
    binding.swipeRefresh.setOnRefreshListener(this);
    // Pull-to-refresh stays enabled unless KEY_DISABLE_PULL_REFRESH is true; it defaults to false.
    binding.swipeRefresh.setEnabled(!PreferenceManager.getDefaultSharedPreferences(Pluma.instance)
        .getBoolean("KEY_DISABLE_PULL_REFRESH", false));
    setupRecyclerView();
    binding.setShowHeader(supportsArticleViewMode());
    // The loading flag stays on until onDialogResult receives this list's refresh tag.
    binding.setLoading(true);
    binding.closeButton.setOnClickListener(
        new ClickListenerAdapter(this, 1));
    restoreState(filterMode, sortOrder, savedInstanceState);
  }

  /** The sync receiver registered with the view goes with it (as in BaseListFragment). */
  @Override
  public void onDestroyView() {
    unregisterSyncReceiver();
    super.onDestroyView();
  }

  @Override
  public void onStart() {
    // Re-registers with a ListScreen host on every start and rereads the two display settings;
    // either change rebuilds the scroll listeners. For example, with both settings unchanged and
    // filterMode 1 it returns early; with filterMode 0 it still redraws every row, so the
    // unread-only list reflects read marks made elsewhere.
    super.onStart();
    if (getActivity() instanceof ListScreen) {
      host = (ListScreen) getActivity();
      host.setItems(this);
    }

    boolean needsUiRefresh = false;
    boolean newCompactMode = ReaderSettings.shouldHideArticleDescription();
    if (compactView != newCompactMode) {
      compactView = newCompactMode;
      if (adapter != null) {
        adapter.swipeMarkReadOnEnd = compactView;
      }
      needsUiRefresh = true;
    }

    boolean newShowImages = ReaderSettings.shouldMarkReadOnScroll();
    if (showThumbnails != newShowImages) {
      showThumbnails = newShowImages;
      needsUiRefresh = true;
    }

    if (!needsUiRefresh && filterMode != 0) {
      return;
    }

    if (needsUiRefresh) {
      refreshDecorations(showThumbnails);
    }
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    // The shown guard means a second onResume without a pause neither flips the flag nor queues
    // another ListSubmitter.
    if (!shown) {
      updateVisibility();
      AppContainer args = AppContainer.getInstance();
      AppContainer.runInBackground(new ListSubmitter(args, 1, null));
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Mirrors onResume: only a real shown-to-hidden transition flips the flag and queues the
    // background ListSubmitter.
    if (shown) {
      updateVisibility();
      AppContainer args = AppContainer.getInstance();
      AppContainer.runInBackground(new ListSubmitter(args, 1, null));
    }
  }

  @Override
  public final void onItemClick(int position, View view, Object item) {
    Article article = (Article) item;
    if (isAdded()) {
      if (ReaderSettings.openInExternalBrowser) {
        Navigator.openInBrowser(requireContext(), article);
        return;
      }
      Intent intent = createArticleIntent(article, filterMode, sortOrder);
      startActivity(intent);
    }
  }

  @Override
  public void onArticleAction(
      Article article, int action, ArticleMeta source) {
    handleArticleAction(article, action, source);
  }

  @Override
  public final void onItemMenuClick(Object item) {
    Article article = (Article) item;
    OptionsSheet sheet = OptionsSheet.newInstance(article, true);
    sheet.showSheet(getChildFragmentManager());
  }

  /**
   * 0 (unread-only) gets the caught-up text and checklist icon; every other value gets the generic
   * empty state.
   */
  public void updateEmptyState(int filterMode) {
    if (filterMode == 0) {
      binding.content.emptyState.setTitle(getString(R.string.caught_up));
      binding.content.emptyState.setSubtitle(getString(R.string.no_unread));
      binding.content.emptyState.icon.setImageResource(R.drawable.checklist);
    } else {
      binding.content.emptyState.setTitle((getString(R.string.nothing_to_display)));
      binding.content.emptyState.setSubtitle(getString(R.string.try_refreshing));
      binding.content.emptyState.icon.setImageResource(R.drawable.empty_state_icon);
    }
  }

  @Override
  public void onActionEvent(DialogResult result) {
    int actionId = result.actionId;
    Object actionData = result.payload;

    switch (actionId) {
      case R.id.apply_article_view_button:
        if (actionData instanceof Integer) {
          int newView = (int) actionData;
          // applyArticleView runs even when the view is unchanged, but the adapter is rebound only
          // when the value differs.
          applyArticleView(newView);
          if (newView != viewType) {
            viewType = newView;
            adapter.pageType = viewType;
            adapter.notifyDataSetChanged();
          }
        }
        break;

      case R.id.apply_sort_button:
        if (actionData instanceof Integer) {
          int newOrder = (int) actionData;
          // An unchanged sort is ignored; a new one is stored through applySortOrder before the
          // flags are set and the reload is requested.
          if (newOrder != sortOrder) {
            sortOrder = newOrder;
            applySortOrder(sortOrder);
            needsReload = true;
            needsRelayout = true;
            requestReload();
          }
        }
        break;

      case R.id.confirm_mark_all_read_button:
        markAllRead();
        break;

      case R.id.menu_sort_button: {
        SortMenuFragment fragment = new SortMenuFragment();
        Bundle b = new Bundle();
        b.putInt("KEY_EXISTING_SORT", sortOrder);
        fragment.setArguments(b);
        fragment.show(getChildFragmentManager());
        break;
      }

      case R.id.menu_list_view_type_button:
        ListTypeDialog.newInstance(viewType).showSheet(getChildFragmentManager());
        break;

      case R.id.menu_mark_all_read_button:
        // Same confirmation check as onUpdate.
        if (PreferenceManager.getDefaultSharedPreferences(Pluma.instance)
            .getBoolean("KEY_MARK_READ_CONFIRMATION", true)) {
          new MarkReadConfirmationSheet().show(getChildFragmentManager(),
              DialogFragmentBase.class.getSimpleName());
        } else {
          markAllRead();
        }
        break;

      case R.id.menu_unread_button:
        // Order: empty-state text, then the subclass stores the filter, then onFilterChanged
        // reloads.
        filterMode = 0;
        updateEmptyState(filterMode);
        applyFilter(filterMode);
        onFilterChanged();
        break;

      case R.id.menu_all_stories_button:
        filterMode = 1;
        updateEmptyState(filterMode);
        applyFilter(filterMode);
        onFilterChanged();
        break;

      case R.id.mark_read_button:
        if (actionData instanceof Article) {
          Article readArticle = (Article) actionData;

          if (readArticle != null) {
            // Same branching as action 1 in handleArticleAction, but using this fragment's own
            // adapter.
            if (filterMode == 0) {
              SwipeCategoryAdapter articleAdapter = adapter;
              if (AppContainer.getInstance().markRead(readArticle, false)) {
                articleAdapter.notifyDataSetChanged();
              }
            } else {
              readArticle.updateReadStatus(requireContext(), true, false);
            }
          }
        }
        break;

      case R.id.mark_unread_button:
        if (actionData instanceof Article) {
          Article unreadArticle = (Article) actionData;
          if (unreadArticle != null) {
            if (filterMode == 0) {
              SwipeCategoryAdapter articleAdapter = adapter;
              if (AppContainer.getInstance().markUnread(unreadArticle)) {
                articleAdapter.notifyDataSetChanged();
              }
            } else {
              unreadArticle.updateReadStatus(requireContext(), false, false);
            }
          }
        }
        break;

      case R.id.mark_above_read_button:
        if (actionData instanceof Article) {
          Article aboveArticle = (Article) actionData;
          // The direction code is 0 for above and 1 for below; the work runs later through
          // postToHandler, not inside this call.
          MoveItemRunnable action = new MoveItemRunnable(
              this, aboveArticle, 0);
          postToHandler(action);
        }
        break;

      case R.id.mark_below_read_button:
        if (actionData instanceof Article) {
          Article belowArticle = (Article) actionData;
          MoveItemRunnable action = new MoveItemRunnable(
              this, belowArticle, 1);
          postToHandler(action);
        }
        break;

      default:
        super.onActionEvent(result);
        break;
    }
  }

  public abstract List getArticleList();

  /**
   * Tag compared in onDialogResult to pick out this list's refresh results.
   */
  public abstract String getRefreshAction();

  public abstract void applySortOrder(int sortType);

  public abstract void applyArticleView(int articleViewType);

  /**
   * Called directly when no adapter exists yet and after a refresh that found new articles.
   */
  public abstract void loadArticles(int filterMode, int sortType);

  public abstract void applyFilter(int filterMode);

  /**
   * Its result becomes filterMode in onCreate.
   */
  public abstract int getStoredViewType();

  /**
   * Passed to the adapter's constructor in setupRecyclerView.
   */
  public abstract int getStoredLayoutType();

  public abstract int getStoredSortOrder();

  /**
   * Its result becomes viewType in onCreate.
   */
  public abstract int getStoredArticleView();

  public abstract Intent createArticleIntent(Article article,
                                             int filterMode, int sortType);

  public abstract void fetchArticles();

  /** The toolbar's overflow: the list's menu (fetchArticles shows it). */
  @Override
  public final void showOptionsDialog() {
    fetchArticles();
  }

  /**
   * Called last in onViewCreated, after the RecyclerView and adapter are set up.
   */
  public abstract void restoreState(int filterMode, int sortType,
                                    Bundle savedInstanceState);

  /**
   * Decides whether onDataChanged shows the pull-to-refresh spinner.
   */
  public abstract boolean isSyncing();

  /**
   * Reached from onUpdate and from the confirm_mark_all_read_button and menu_mark_all_read_button
   * results, the last two when no confirmation is needed.
   */
  public abstract void markAllRead();

  @Override
  public final void onRefresh() {
    // A pull starts the list's refresh (isSyncing) and keeps the spinner while one runs.
    onDataChanged();
  }

  /**
   * Reacts only to this list's refresh tag or EXTRA_REFRESH_ALL_FOREGROUND; a null or other tag is
   * ignored. With cancel true and refreshStatus 5, the new-articles message is formatted with 5
   * and the list is emptied and reloaded; with 0, "no new articles" is shown. With cancel false
   * only a non-empty errorMessage is shown.
   */
  @Override
  public final void onDialogResult(int refreshStatus,
                                 String refreshTag, String errorMessage, boolean cancel) {
    if (refreshTag == null) {
      return;
    }
    if (refreshTag.equals(getRefreshAction())
        || refreshTag.equals("EXTRA_REFRESH_ALL_FOREGROUND")) {
      binding.setLoading(false);
      stopRefreshing();
      if (cancel) {
        if (refreshStatus > 0) {
          showAlert(R.drawable.round_new_releases_black_18,
              String.format(getString(R.string.new_articles_msg),
                  refreshStatus));

          if (adapter != null) {
            // Submitting empty paging data clears the shown rows before loadArticles supplies new
            // ones.
            adapter.submitData(getViewLifecycleOwner().getLifecycle(), PagingData.empty());
          }

          needsReload = true;
          loadArticles(filterMode, sortOrder);
        } else {
          showAlert(R.drawable.ic_error, getString(R.string.no_new_articles_msg));
        }
      } else {
        if (errorMessage != null && !errorMessage.isEmpty()) {
          showAlert(R.drawable.ic_error, errorMessage);
        }
      }
    }
  }

  /**
   * Like setRefreshing(false), but it only checks whether the spinner is running.
   */
  public final void stopRefreshing() {
    if (isAdded()) {
      SwipeRefreshLayout layout = binding.swipeRefresh;
      if (layout.isRefreshing()) {
        layout.setRefreshing(false);
      }
    }
  }
}
