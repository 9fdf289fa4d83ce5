/*
 * Runs one of many small jobs picked by an integer kind: syncing pushed read and favorite actions,
 * updating selection lists, setting notification artwork, checking or adding feed subscriptions,
 * filling search results and renaming or deleting categories. The general constructor stores an
 * untyped target and payload, and run casts both to the types its case expects, so a caller must
 * pair each kind with matching objects or run throws ClassCastException. Kind -1 comes only from
 * the three-argument constructor and sends control to runItemAction. Several cases do database
 * lookups first and then hand the follow-up UI step to the main thread through postOnMain or
 * runOnUiThread.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.api.PlumaRestService;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.model.AccountWithUser;
import brisarix.android.rss.reader.model.Category;
import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.model.FeedlyFeedDetail;
import brisarix.android.rss.reader.retrofit_response.FeedlyFeedsResponse;
import brisarix.android.rss.reader.service.PlumaFCMService;
import brisarix.android.rss.reader.tts.PlumaTTSService;

/** Runs one of several small tasks, selected by {@link #kind}. */
public final class ActionRunnable implements Runnable {
    /**
     * Picks the case in run. Kind -1 routes to runItemAction, and any value without its own case
     * (2, 11 to 15, or anything above 19) falls to the default branch, which treats target as a
     * JobServiceDelegate.
     */
    public final int kind;
    /**
     * Receiver of the job, such as a fragment, a service or a helper. Its runtime type is fixed by
     * kind and is cast without checks.
     */
    public final Object target;
    public final Object payload;
    /**
     * Read only by runItemAction: 0 marks the article read, 1 runs the keyword query, and any
     * other value marks it unread. Only the three-argument constructor sets it.
     */
    public int type;
    public AppContainer owner;
    public ArticleItem item;

    /**
     * Leaves type, owner and item at their defaults, so kind must not be -1 here, since
     * runItemAction dereferences item.
     */
    public ActionRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /** Syncs one article's read state, or runs a keyword query with its id (kind -1). */
    public ActionRunnable(final AppContainer owner, final ArticleItem item, final int i) {
        // A fixed kind of -1 makes run call runItemAction. Target and payload repeat owner and
        // item so that those fields are filled too.
        this.kind = -1;
        this.target = owner;
        this.payload = item;
        this.type = i;
        this.owner = owner;
        this.item = item;
    }

    /**
     * Case 0 and the default case need only item. Case 1 also needs owner, because it reads the
     * keyword DAO from owner.db, builds a DbQueryFunction from the article id and 20, and runs it
     * through DbExecutor.runQuery with the flags false and true, casting the result to Integer.
     */
    private void runItemAction() {
        final AppContainer container = this.owner;
        final ArticleItem rssItem = this.item;
        switch (this.type) {
            case 0:
                rssItem.updateReadStatus(Pluma.instance, true, true);
                return;
            case 1:
                KeywordDao muteKeyword = container.db.keywordDao();
                final String id = rssItem.getId();
                ((Integer) DbExecutor.runQuery((AppDatabase) muteKeyword.database, false, true, new DbQueryFunction(id, 20))).getClass();
                return;
            default:
                rssItem.updateReadStatus(Pluma.instance, false, true);
        }
    }

    @Override
    public final void run() {
        // Checked before the switch because -1 has no case label, and without this check it would
        // reach the default branch.
        if (this.kind == -1) {
            runItemAction();
            return;
        }
        int kind = this.kind;
        // Never reassigned, so it is always true. In cases 7, 10 and 16 the subscribed flag is
        // true exactly when findByFeedId returns a non-null row.
        boolean present = true;
        switch (kind) {
            case 0:
                {
                    PlumaFCMService plumaFCMService = (PlumaFCMService) this.target;
                    RemoteMessage remoteMessage = (RemoteMessage) this.payload;
                    int serviceId = PlumaFCMService.serviceId;
                    // A push message is acted on only when a selected account exists,
                    // isFirstPartyLoggedIn is true, its account is non-null and selected, and the
                    // data map is non-empty. In any other case run returns with no effect.
                    AccountWithUser user = AppContainer.getInstance().getSelectedAccount();
                    if (user != null && user.isFirstPartyLoggedIn()) {
                        Account account = user.account;
                        if (account != null && account.isSelected && !remoteMessage.getData().isEmpty()) {
                            HashMap data = remoteMessage.getData();
                            String requestId = (String) data.get("request_id");
                            String type = (String) data.get("type");
                            String action = (String) data.get("action");
                            String streamIds = (String) data.get("ids");
                            // This is the same request id that case 18 sends with renameCategory.
                            // A message with no request_id counts as coming from elsewhere and is
                            // processed.
                            String ownRequestId = ApiConstants.requestId;
                            // Messages caused by this device's own requests are ignored.
                            if (requestId == null || !requestId.equals(ownRequestId)) {
                                // The six per-article actions first try a single-article update.
                                // If ids is a JSON array with exactly one string, for example
                                // ["a1"], then applyRemoteAction(action, "a1") runs and the method
                                // returns. Two or more ids, an empty string, or JSON that fails to
                                // parse (the error is printed and the list stays empty) fall
                                // through to the refresh logic below.
                                if (action != null && (action.equals("favorite") || action.equals("undoFavorite")
                                        || action.equals("readLater") || action.equals("undoReadLater")
                                        || action.equals("markRead") || action.equals("markUnread"))) {
                                    String ids = (String) data.get("ids");
                                    if (ids != null) {
                                        try {
                                            if (!ids.isEmpty()) {
                                                ArrayList idsList = new ArrayList<>();
                                                try {
                                                    idsList.addAll((List) new Gson()
                                                            .fromJson(ids, new com.google.gson.reflect.TypeToken<List<String>>() {}.getType()));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                if (idsList.size() == 1) {
                                                    plumaFCMService.applyRemoteAction(action, (String) idsList.get(0));
                                                    return;
                                                }
                                            }
                                        } catch (Exception e2) {
                                            e2.printStackTrace();
                                        }
                                    }
                                }
                                // This is the fallback for every action not handled above,
                                // including the six when they were not single-id. setReadAt and
                                // setAllReadAt refresh the recently-read list with id 104. Any
                                // other action requests a full refresh only while the
                                // push-notification preference is true, which is its default when
                                // unset. A null action does nothing.
                                if (action != null) {
                                    if (!action.equals("setReadAt") && !action.equals("setAllReadAt")) {
                                        boolean shouldReload = ReaderSettings.reloadPending;
                                        if (PreferenceManager.getDefaultSharedPreferences(Pluma.instance)
                                                .getBoolean("KEY_ALLOW_PUSH_NOTIFICATIONS", true)) {
                                            AppContainer.getInstance();
                                            AppContainer.requestRefresh(0, plumaFCMService, "EXTRA_REFRESH_ALL");
                                        }
                                    } else {
                                        AppContainer.getInstance();
                                        AppContainer.requestRefreshWithId(plumaFCMService, 0, 104, "EXTRA_REFRESH_RECENTLY_READ");
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
            case 1:
                ((ArticleViewFragment) this.target).markArticleRead((ArticleItem) this.payload);
                return;
            case 3:
                {
                    SubscriptionListFragment articleListPresenter = (SubscriptionListFragment) this.target;
                    ItemState itemState = (ItemState) this.payload;
                    // The list is changed only while the fragment is attached and in selection
                    // mode. rebuild runs only when the item's id was actually in selectedIds, so a
                    // repeated removal does not redraw.
                    if (articleListPresenter.isAdded() && articleListPresenter.selectionMode) {
                        ArticleCache articleCache = articleListPresenter.categoryAdapter;
                        if (articleCache != null && articleCache.selectedIds.remove(itemState.getId())) {
                            articleCache.rebuild();
                        }
                    }
                    return;
                }
            case 4:
                {
                    MediaNotificationHelper mediaNotificationHelper = (MediaNotificationHelper) this.target;
                    androidx.core.app.NotificationCompat.Builder artworkHolder = (androidx.core.app.NotificationCompat.Builder) this.payload;
                    // Loads the article image as a bitmap through Glide into a NotificationTarget
                    // that carries the notification builder. Any exception from the casts or from
                    // setting up the load is printed and swallowed, so the notification stays as
                    // it was.
                    try {
                        Article article = (Article) mediaNotificationHelper.article;
                        NotificationTarget paletteTask = new NotificationTarget(
                                (PlumaTTSService) mediaNotificationHelper.service, artworkHolder, article,
                                (PlumaTTSService) mediaNotificationHelper.callback);
                        com.bumptech.glide.Glide.with((PlumaTTSService) mediaNotificationHelper.service)
                                .asBitmap().load(((Article) mediaNotificationHelper.article).getImageUrl())
                                .into(paletteTask);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 5:
                {
                    NotificationTarget artworkPaletteTask = (NotificationTarget) this.target;
                    Bitmap bitmap = (Bitmap) this.payload;
                    // The theme accent is the fallback. If ColorConverter.toColor throws, that
                    // fallback stays, but the bitmap is still set as the large icon before
                    // updateNotification runs.
                    int accentColor = ReaderSettings.appTheme.selectedAccentColor;
                    try {
                        accentColor = ColorConverter.toColor(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    androidx.core.app.NotificationCompat.Builder artworkHolder = artworkPaletteTask.notificationBuilder;
                    artworkHolder.setLargeIcon(bitmap);
                    artworkHolder.setColor(accentColor);
                    artworkPaletteTask.updateNotification();
                    return;
                }
            case 6:
                {
                    BaseExportFragment baseExportFragment = (BaseExportFragment) this.target;
                    ((androidx.fragment.app.DialogFragment) this.payload).dismiss();
                    baseExportFragment.showMessageSafely(baseExportFragment.getString(R.string.generic_error_message));
                    return;
                }
            case 7:
                {
                    DiscoverFragment browserFragment = (DiscoverFragment) this.target;
                    FeedlyFeedDetail feedDetail = (FeedlyFeedDetail) this.payload;
                    // Sets isSubscribed from the local feed table and then posts TaskDispatcher to
                    // the main thread, so the lookup finishes before that step runs. Case 16 does
                    // the same for FeedSubscribeFragment.
                    feedDetail.isSubscribed = PlumaDb.getInstance(browserFragment.requireContext()).feedDao()
                            .findByFeedId(feedDetail.getFeedId()) == null ? false : present;
                    Pluma.instance.postOnMain(new TaskDispatcher(browserFragment, 13));
                    return;
                }
            case 8:
                {
                    DiscoverFragment browserFragment = (DiscoverFragment) this.target;
                    Feed feed = (Feed) this.payload;
                    try {
                        // Order matters here. The category is inserted first. A feed insert that
                        // returns -1 throws, and the catch shows that exception's message to the
                        // user. The link row is written only after both inserts, and then the new
                        // feed is refreshed and a FragmentAction is posted.
                        PlumaDb plumaDb = PlumaDb.getInstance(browserFragment.requireContext());
                        Category category = new Category(browserFragment.requireContext().getString(R.string.google_news_topics));
                        plumaDb.categoryDao().insertCategory(category);
                        if (plumaDb.feedDao().insertFeed(feed) == -1L) {
                            throw new RuntimeException("Failed to add keyword alert, try again.");
                        }
                        FeedCategoryLink feedCategoryLink = new FeedCategoryLink();
                        feedCategoryLink.feedId = feed.getId();
                        feedCategoryLink.categoryId = category.getId();
                        plumaDb.categoryDao().insertLink(feedCategoryLink);
                        AppContainer.getInstance();
                        AppContainer.requestFeedRefresh(0, browserFragment.requireContext(), null, feed.getId());
                        Pluma.instance.postOnMain(new FragmentAction(browserFragment, 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                        browserFragment.showMessageSafely(e.getMessage());
                    }
                    return;
                }
            case 9:
                {
                    DiscoverFragment browserFragment = (DiscoverFragment) this.target;
                    FeedlyFeedsResponse feedlyFeedsResponse = (FeedlyFeedsResponse) this.payload;
                    // Views are touched only while the fragment is attached. The first response
                    // creates the adapter, and later responses replace its items. The feed list is
                    // copied each time, and the count and loading flag come from the same
                    // response.
                    if (browserFragment.isAdded()) {
                        if (browserFragment.searchAdapter == null) {
                            browserFragment.setAdapterList(new ArrayList(feedlyFeedsResponse.getFeeds()));
                        } else {
                            browserFragment.searchAdapter.setItems(new ArrayList(feedlyFeedsResponse.getFeeds()));
                        }
                        browserFragment.binding.setItemCount(feedlyFeedsResponse.getFeeds().size());
                        browserFragment.binding.setLoading(false);
                    }
                    return;
                }
            case 10:
                {
                    DiscoverFragment browserFragment = (DiscoverFragment) this.target;
                    String query = (String) this.payload;
                    Pluma application = Pluma.instance;
                    // The feed id is the query appended to a fixed headline-search URL with a
                    // feed/ prefix. The subscribed result is handed to the UI thread through
                    // TaskRunnable with mode 0.
                    String googleNewsFeedUrl = "feed/https://news.google.com/news/rss/headlines?q=" + query;
                    boolean subscribed = PlumaDb.getInstance(browserFragment.getContext()).feedDao()
                            .findByFeedId(googleNewsFeedUrl) == null ? false : present;
                    browserFragment.runOnUiThread(new TaskRunnable(browserFragment, subscribed, 0));
                    return;
                }
            case 16:
                {
                    FeedSubscribeFragment fragment = (FeedSubscribeFragment) this.target;
                    FeedlyFeedDetail feedDetail = (FeedlyFeedDetail) this.payload;
                    feedDetail.isSubscribed = PlumaDb.getInstance(fragment.requireContext()).feedDao()
                            .findByFeedId(feedDetail.getFeedId()) == null ? false : present;
                    Pluma.instance.postOnMain(new TaskDispatcher(fragment, 13));
                    return;
                }
            case 17:
                {
                    FeedListFragment2 articleListAdapter = (FeedListFragment2) this.target;
                    List list = (List) this.payload;
                    // Results that arrive after the fragment is detached are dropped. Otherwise
                    // the list is copied into the adapter and the loading indicator is hidden.
                    if (articleListAdapter.isAdded()) {
                        articleListAdapter.adapter.setItems(new ArrayList(list));
                        articleListAdapter.binding.setShowLoading(false);
                    }
                    return;
                }
            case 18:
                {
                    CategoryChipItem categoryItem = (CategoryChipItem) this.target;
                    String newName = (String) this.payload;
                    try {
                        // The server rename is queued with Retrofit's asynchronous enqueue, and
                        // the local rename runs through DatabaseRunner without waiting for the
                        // server. Only exceptions thrown synchronously reach the catch, which
                        // records them and posts the rename error message to the main thread.
                        PlumaRestService.getApi().renameCategory(categoryItem.category.getId(), newName,
                                ApiConstants.requestId).enqueue(new ApiCallback<>());
                        CategoryDao categoryDao = AppContainer.getInstance().repository.categoryDao();
                        String id = categoryItem.category.getId();
                        DatabaseRunner.execute((PlumaDb_Impl) categoryDao.database, false, true,
                                new CategoryRenameTask(newName, id, 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                        ErrorReporter.getInstance().recordException(e);
                        Pluma application = Pluma.instance;
                        String message = application.getString(R.string.category_rename_error);
                        application.postOnMain(new BackgroundTask(application, 24, message));
                    }
                    return;
                }
            case 19:
                {
                    CategoryChipItem categoryItem = (CategoryChipItem) this.target;
                    Runnable actionRunnable = (Runnable) this.payload;
                    // Passes the category id, the repository and the caller's runnable to
                    // BackgroundTask2 with mode 7, and runs it on Pluma.instance's executor
                    // instead of the current thread.
                    String categoryId = categoryItem.category.getId();
                    PlumaDb repository = AppContainer.getInstance().repository;
                    BackgroundTask2 repositoryTask = new BackgroundTask2(repository, categoryId, actionRunnable, 7);
                    Pluma.instance.execute(repositoryTask);
                    return;
                }
            default:
                ((JobServiceDelegate) this.target).handleIntent((Intent) this.payload);
                return;
        }
    }
}
