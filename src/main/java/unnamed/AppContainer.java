package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;
import android.preference.PreferenceManager;

import androidx.work.WorkManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.model.AccountWithUser;
import brisarix.android.rss.reader.model.User;
import brisarix.android.rss.reader.service.PlumaService;

/**
 * The app's hub, one per application: the database, the signed-in user, the pending read markers,
 * the sync status and the refresh jobs. AppComponent and SessionManager are the same object under
 * the names other files use.
 */
public class AppContainer {

    /** Job ids: 100 + account type for a sync, 103 top stories, 104 recently read. */
    public static final int JOB_ID_SYNC = 100;
    public static final int JOB_ID_UPDATES = 200;
    /** The refresh's unique WorkManager work, which the first commit cancels by name; the refresh runs as job 200. */
    public static final String REFRESH_WORK_NAME = "sampleapp.android.rss.reader.feedsRefresh";

    private static AppContainer sInstance;

    public final Pluma app;
    /** The database; the other names are how other files reach it. */
    public final PlumaDb database;
    public final PlumaDb db;
    /** The local categories with their feeds, as the subscriptions tab last loaded them. */
    public volatile java.util.List loadedCategories;
    public final PlumaDb plumaDb;
    public final PlumaDb articleDb;
    public final PlumaDb feedDb;
    public final PlumaDb component;
    public final PlumaDb appComponent;
    public final PlumaDb services;
    public final PlumaDb repository;
    public final PlumaDb components;
    /** The feeds-with-articles DAO of the database (local article search). */
    public final PaletteQuantizer articleRepository;

    /** Articles marked read locally whose marker is not yet written, keyed by article id. */
    public final Map<String, Object> pendingMarkers = new ConcurrentHashMap<>();
    public final Map<String, Object> pendingMarkAsRead = pendingMarkers;
    /** og:image urls found for articles, keyed by article url. */
    public final HashMap<String, String> cachedOgImages = new HashMap<>();
    public final HashMap<String, Object> cache = new HashMap<>();
    /** The previewed feed's articles (FeedArticle), keyed by article url, in feed order. */
    public final java.util.LinkedHashMap<String, Object> articles = new java.util.LinkedHashMap<>();
    /** Articles found by the latest local search (CallbackDispatcher default case); empty for an empty query. */
    public final androidx.lifecycle.MutableLiveData<java.util.List> searchResults = new androidx.lifecycle.MutableLiveData<>();
    /** The local feed search's current source and its observer (setSearchQuery); each new query replaces them. */
    private brisarix.android.rss.reader.data.QueryLiveData searchSource;
    private CallbackDispatcher searchObserver;

    /**
     * Searches the local subscriptions by title or description (ViewModelHostFragment): the matches
     * (FeedWithLists) reach searchResults through CallbackDispatcher's default case, kept current while
     * the tables change; an empty query gives an empty list. Main thread.
     */
    public void setSearchQuery(String query) {
        if (searchSource != null) {
            searchSource.removeObserver(searchObserver);
        }
        MediaNotificationHelper helper = database.getMediaNotificationHelper();
        searchSource = ((brisarix.android.rss.reader.data.PlumaDb_Impl) helper.database).getInvalidationTracker()
                .createLiveData(new String[]{"CategoryFeedCrossRef", "subscription_category", "subscriptions"}, true,
                        new FeedQuery(helper, "%" + query + "%", 4));
        searchObserver = new CallbackDispatcher(this, 9, query);
        searchSource.observeForever(searchObserver);
    }
    /** The sync status shown by the main screen; sync tasks post to it. */
    public final LiveArticles syncStatus = new LiveArticles();
    /** The TTS playlist rows removed by the playlist screen (BackgroundTask 26). */
    public final SyncTracker syncTracker = new SyncTracker(this);

    /** Account type the user is browsing: 0 own server/local, 1 Inoreader, 2 Feedly. */
    private volatile int accountType;

    protected AppContainer(Pluma app) {
        this.app = app;
        PlumaDb plumaDb = PlumaDb.getInstance(app);
        this.database = plumaDb;
        this.db = plumaDb;
        this.plumaDb = plumaDb;
        this.articleDb = plumaDb;
        this.feedDb = plumaDb;
        this.component = plumaDb;
        this.appComponent = plumaDb;
        this.services = plumaDb;
        this.repository = plumaDb;
        this.components = plumaDb;
        this.articleRepository = plumaDb.getPaletteQuantizer();
        this.accountType = PreferenceManager.getDefaultSharedPreferences(app).getInt("KEY_ACCOUNT_TYPE", 0);
    }

    // The one instance (recreated when the application object changes, as between tests).

    public static synchronized AppContainer getInstance() {
        Pluma app = Pluma.instance;
        if (sInstance == null || sInstance.app != app) {
            sInstance = new SessionManager(app);
        }
        return sInstance;
    }

    public static AppContainer getInstance(Context context) {
        return getInstance();
    }

    public static AppContainer get() {
        return getInstance();
    }

    public static AppContainer current() {
        return getInstance();
    }

    public static AppContainer getComponent() {
        return getInstance();
    }

    /** Opens the container (and with it the database) ahead of first use. */
    public static void initialize() {
        getInstance();
    }

    public static void ensureReady() {
        getInstance();
    }

    public static void prepare() {
        getInstance();
    }

    public static void prepareRefresh() {
        getInstance();
    }

    /** Drops cached lookups so the next screen reads fresh data. */
    public static void invalidateCache() {
        AppContainer container = getInstance();
        synchronized (container.cache) {
            container.cache.clear();
        }
    }

    /** WidgetUpdateTask 0, mode 1: the marked articles are set read in the local articles table. */
    public static void saveAll(java.util.List items, PlumaDb db) {
        writeReadState(items, db, 10);
    }

    /** WidgetUpdateTask 0, mode 2: the marked articles are set unread again. */
    public static void removeAll(java.util.List items, PlumaDb db) {
        writeReadState(items, db, 11);
    }

    /** WidgetUpdateTask 0, mode 0: the pending read marks are applied, and leave the in-memory list. */
    public void applyAll(java.util.List items, PlumaDb db) {
        writeReadState(items, db, 10);
        for (Object item : items) {
            pendingMarkers.remove(((brisarix.android.rss.reader.model.PendingMarker) item).id);
        }
    }

    private static void writeReadState(java.util.List items, PlumaDb db, int operation) {
        for (Object item : items) {
            String id = ((brisarix.android.rss.reader.model.PendingMarker) item).id;
            DbExecutor.execute((brisarix.android.rss.reader.data.PlumaDb_Impl) db, false, true, new ArticleQueryTask(id, operation));
        }
    }

    /** The lists reload on their next screen: the reload flag is raised. */
    public void refresh() {
        ReaderSettings.reloadPending = true;
    }

    // Background work.

    public static void execute(Runnable runnable) {
        Pluma.appExecutors.execute(runnable);
    }

    public static void post(Runnable runnable) {
        Pluma.appExecutors.execute(runnable);
    }

    public static void runAsync(Runnable runnable) {
        Pluma.appExecutors.execute(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        Pluma.appExecutors.execute(runnable);
    }

    public static void submit(Runnable runnable) {
        Pluma.appExecutors.execute(runnable);
    }

    // User and account.

    /** The signed-in user's row (user "1"), or null. Reads the database. */
    public User getCurrentUser() {
        try {
            return (User) new QueryCallable(this, 2).call();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public User getUser() {
        return getCurrentUser();
    }

    public User getPreferences() {
        return getCurrentUser();
    }

    /** The selected account with its user, or null. Reads the database. */
    public AccountWithUser getSelectedAccount() {
        try {
            return (AccountWithUser) new QueryCallable(this, 3).call();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** True when the own-server account is signed in. */
    public boolean isLoggedIn() {
        AccountWithUser selected = getSelectedAccount();
        return selected != null && selected.isLoggedIn();
    }

    public boolean isSignedIn() {
        return isLoggedIn();
    }

    /** Changes are sent to a server only for a signed-in own-server user. */
    public boolean isSyncEnabled() {
        return isLoggedIn();
    }

    public boolean hasSyncAccount() {
        return isLoggedIn();
    }

    public boolean isEnabled() {
        return isLoggedIn();
    }

    /** Pull-to-refresh starts a job only when no sync job is already pending. */
    public boolean canRefresh() {
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        return scheduler == null || scheduler.getPendingJob(JOB_ID_SYNC + getActiveAccountType()) == null;
    }

    /**
     * The account of this type logs out (LogoutConfirmDialog): the own account becomes the one shown (the dialog drops
     * its token and offers to clear its data); Inoreader's or Feedly's loses its tokens, data and logged-in state.
     */
    public void setAccountType(int accountType) {
        if (accountType == Account.TYPE_PLUMA) {
            selectAccountType(accountType);
        } else {
            execute(new AccountLogoutTask(this, accountType));
        }
    }

    /** Makes this type the account the user browses (the account switch). */
    public void selectAccountType(int accountType) {
        this.accountType = accountType;
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("KEY_ACCOUNT_TYPE", accountType).apply();
    }

    /**
     * The account of this type is signed out (its data was cleared after a logout): no longer
     * logged in, and the own account is local feeds again. Writes the accounts table, which the
     * screens showing accounts observe.
     */
    public void setState(int accountType) {
        Account account = database.accountDao().getAccountByType(accountType);
        if (account != null) {
            account.isLoggedIn = false;
            if (accountType == Account.TYPE_PLUMA) {
                account.isLocal = true;
            }
            database.accountDao().update(account);
        }
    }

    public int getAccountType() {
        return accountType;
    }

    public int getActiveAccountType() {
        return accountType;
    }

    /** Saves the user row and, when signed in, sends the changed settings to the server. */
    public void updateUserPreferences(User user, Map<String, ?> settings) {
        // BackgroundTask2's (Object, Object, Object) constructor swaps its second and third arguments: case 17 reads the map as arg2.
        // It runs here: the settings readers (ReaderSettings.reloadSettings right after a choice) read the user row next;
        // the server call inside is enqueued.
        new BackgroundTask2(this, user, new HashMap<String, Object>(settings), 17).run();
    }

    public void updatePreferences(User user, Map<String, ?> settings) {
        updateUserPreferences(user, settings);
    }

    public void updateUser(User user, Map<String, ?> settings) {
        updateUserPreferences(user, settings);
    }

    // Refresh jobs: each runs PlumaService with the account type and the request kind as extras.

    public static void startSync(int accountType, Context context, String request) {
        scheduleRefresh(context, JOB_ID_SYNC + accountType, accountType, request, null, null);
    }

    public static void startRefresh(int accountType, Context context, String request) {
        startSync(accountType, context, request);
    }

    public static void requestRefresh(int accountType, Context context, String request) {
        startSync(accountType, context, request);
    }

    public static void sendRefresh(int accountType, Context context, String request) {
        startSync(accountType, context, request);
    }

    public static void requestSync(int accountType, Context context, String request) {
        startSync(accountType, context, request);
    }

    public static void requestRefreshWithId(Context context, int accountType, int jobId, String request) {
        scheduleRefresh(context, jobId, accountType, request, null, null);
    }

    /** Refreshes one feed (feedId) or one category (categoryId) of an account. */
    public static void requestFeedRefresh(int accountType, Context context, String feedId, String categoryId) {
        scheduleRefresh(context, JOB_ID_SYNC + accountType, accountType, "EXTRA_REFRESH_ALL_FOREGROUND", feedId, categoryId);
    }

    public static void syncFeeds(int accountType, Context context, String feedId, String categoryId) {
        requestFeedRefresh(accountType, context, feedId, categoryId);
    }

    /**
     * After a headline source was switched (RefreshTask): an enabled source's articles are fetched
     * again, as a one-feed refresh of the local account (a foreground refresh job, whatever
     * foreground says).
     */
    public void refreshHeadlines(Context context, HeadlineSource source, boolean foreground) {
        if (source != null && source.enabled) {
            requestFeedRefresh(0, context, source.id, null);
        }
    }

    private static void scheduleRefresh(Context context, int jobId, int accountType, String request,
                                        String feedId, String categoryId) {
        Context appContext = context.getApplicationContext();
        PersistableBundle extras = new PersistableBundle();
        extras.putString("KEY_REFRESH_REQUEST", request);
        extras.putInt("KEY_ACCOUNT_TYPE", accountType);
        if (feedId != null) {
            extras.putString("KEY_FEED_ID", feedId);
        }
        if (categoryId != null) {
            extras.putString("KEY_CATEGORY_ID", categoryId);
        }
        JobInfo.Builder builder = new JobInfo.Builder(jobId, new ComponentName(appContext, PlumaService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(extras);
        ((JobScheduler) appContext.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(builder.build());
    }

    /** Periodic background refresh every intervalMillis; replaces an existing schedule when replace is set. */
    public static void scheduleUpdates(Context context, long intervalMillis, boolean replace) {
        Context appContext = context.getApplicationContext();
        WorkManager.getInstance(appContext).cancelUniqueWork(REFRESH_WORK_NAME);
        JobScheduler scheduler = (JobScheduler) appContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (!replace && scheduler.getPendingJob(JOB_ID_UPDATES) != null) {
            return;
        }
        PersistableBundle extras = new PersistableBundle();
        extras.putString("KEY_REFRESH_REQUEST", "EXTRA_REFRESH_ALL");
        extras.putInt("KEY_ACCOUNT_TYPE", getInstance().getActiveAccountType());
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID_UPDATES, new ComponentName(appContext, PlumaService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPeriodic(intervalMillis)
                .setPersisted(false)
                .setExtras(extras);
        scheduler.schedule(builder.build());
    }

    public void cancelUpdates(Context context) {
        WorkManager.getInstance(context.getApplicationContext()).cancelUniqueWork(REFRESH_WORK_NAME);
        ((JobScheduler) context.getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE)).cancel(JOB_ID_UPDATES);
    }

    // Text to speech: the connection to PlumaTTSService and the article being read.

    private TtsPlayer player;
    private TtsProgressDao ttsProgressDao;
    /** The article being read aloud (ArticleItem) or null; screens observe it. */
    public final LiveArticles speakingArticle = new LiveArticles();
    public volatile boolean speaking;
    volatile ArticleItem speakingItem;
    /** The TTS screens' PlaybackState (article being read, speaking or not); made by the first screen that observes it. */
    public LiveArticles playbackState;

    /** Publishes the current PlaybackState to the TTS screens (nothing while no article was read). */
    public void refreshPlaybackState() {
        LiveArticles state = playbackState;
        ArticleItem article = speakingItem;
        if (state != null && article != null) {
            state.post(new PlaybackState(article, speaking));
        }
    }

    public synchronized TtsPlayer getPlayer() {
        if (player == null) {
            player = new TtsPlayer(app);
        }
        return player;
    }

    public TtsPlayer getImageViewer() {
        return getPlayer();
    }

    public TtsPlayer getRouter() {
        return getPlayer();
    }

    public synchronized TtsProgressDao ttsProgressDao() {
        if (ttsProgressDao == null) {
            ttsProgressDao = new TtsProgressDao((brisarix.android.rss.reader.data.PlumaDb_Impl) database);
        }
        return ttsProgressDao;
    }

    public void setSpeakingArticle(ArticleItem article, boolean speaking) {
        this.speaking = speaking;
        speakingArticle.post(article);
        speakingItem = article;
        refreshPlaybackState();
    }

    // Read marks kept pending (the article stays in an unread list until the list reloads).

    /**
     * Marks the article read as a pending marker (kept in pendingMarkers and written to pending_markers).
     * fromReader: true when the reader screen marks the article it opened, false for a list swipe/menu.
     * Returns false when the article was already read or pending.
     */
    public boolean markRead(ArticleItem article, boolean fromReader) {
        if (article == null || article.isRead() || pendingMarkers.containsKey(article.getId())) {
            return false;
        }
        final brisarix.android.rss.reader.model.PendingMarker marker = new brisarix.android.rss.reader.model.PendingMarker(
                article.getId(), article.getFeedId(), System.currentTimeMillis());
        pendingMarkers.put(marker.id, marker);
        final MarkerDao markerDao = db.getMarkerDao();
        runInBackground(() -> DbExecutor.execute((brisarix.android.rss.reader.data.PlumaDb_Impl) db, false, true,
                new DelegatingFunction(markerDao, 11, marker)));
        return true;
    }

    /** Drops the article's pending read marker; returns false when it had none. */
    public boolean markUnread(ArticleItem article) {
        if (article == null || pendingMarkers.remove(article.getId()) == null) {
            return false;
        }
        final String id = article.getId();
        runInBackground(() -> DbExecutor.execute((brisarix.android.rss.reader.data.PlumaDb_Impl) db, false, true,
                new DbQueryFunction(id, 20)));
        return true;
    }
    /**
     * The local account's articles of a list query, read once on the calling thread (the list
     * counterpart of ArticleQueryLoader's type 0 paging sources): favourites with includeAll, a
     * category's articles for a source id, else every non-headline article. As there, the
     * favourite and category lists show unread articles only for filter 0, the others for any
     * filter but 1.
     */
    public java.util.List getArticles(ArticleQuery2 query) {
        PaletteQuantizer quantizer = database.getPaletteQuantizer();
        QueryFunction function;
        if (query.includeAll) {
            function = new ArticleQueryFunction2(quantizer, query.chipKey, query.sortOrder, query.filter == 0 ? 3 : 0);
        } else if (query.sourceId != null) {
            function = new ArticleListQuery(quantizer, query.sourceId, query.chipKey, query.sortOrder, query.filter == 0 ? 3 : 0);
        } else {
            function = new ArticleQueryFunction2(quantizer, query.chipKey, query.sortOrder, query.filter == 1 ? 1 : 2);
        }
        return (java.util.List) DbRunner.execute((brisarix.android.rss.reader.data.PlumaDb_Impl) quantizer.database, true, true, function);
    }

    /**
     * The articles a home-screen widget lists (WidgetRemoteViewsFactory), newest first, read and
     * unread: every non-headline article ("showAll"), the headlines ("showTopStories"), one feed
     * ("feedWidget") or one category ("categoryWidget"), from the local database.
     */
    public java.util.List getArticles(WidgetConfig config) {
        PaletteQuantizer quantizer = database.getPaletteQuantizer();
        QueryFunction function;
        if ("showAll".equals(config.subscriptionId)) {
            function = new ArticleQueryFunction2(quantizer, 0L, 0, 1);
        } else if ("showTopStories".equals(config.subscriptionId)) {
            function = new ArticleQueryFunction4(0, 1, quantizer);
        } else if ("categoryWidget".equals(config.widgetType)) {
            function = new ArticleListQuery(quantizer, config.subscriptionId, 0L, 0, 0);
        } else {
            function = new ArticleListQuery(quantizer, config.subscriptionId, 0L, 0, 1);
        }
        return (java.util.List) DbRunner.execute((brisarix.android.rss.reader.data.PlumaDb_Impl) quantizer.database, true, true, function);
    }
}
