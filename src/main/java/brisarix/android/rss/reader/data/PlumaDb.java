package brisarix.android.rss.reader.data;

import android.content.Context;

import brisarix.android.rss.reader.Pluma;

import unnamed.AppDatabase;
import unnamed.FeedlyArticleDaoImpl;
import unnamed.InoreaderArticleDaoImpl;
import unnamed.CategoryDao;
import unnamed.CategoryHelper;
import unnamed.FeedlyCategoryDao;
import unnamed.FeedDao;
import unnamed.FeedMapper;
import unnamed.FeedlyFeedDao;
import unnamed.GroupOptionDao;
import unnamed.HeadlineSourceDao;
import unnamed.InoreaderFeedDao;
import unnamed.KeywordDao;
import unnamed.MarkerDao;
import unnamed.UserDao;
import unnamed.AppDatabase2;
import unnamed.BaseDatabase;
import unnamed.DatabaseSource;
import unnamed.LiveArticles;
import unnamed.TaskExecutor;

/**
 * The app database. One instance per process, opened lazily on first use; liveData holds
 * Boolean.TRUE once the database file exists. DAO getters live in PlumaDb_Impl's parent chain:
 * each returns the one DAO object of its kind, under the names the code uses.
 */
public abstract class PlumaDb implements BaseDatabase, AppDatabase, AppDatabase2, DatabaseSource, TaskExecutor {

    public static final String DATABASE_NAME = "pluma.db";

    public static volatile PlumaDb instance;

    /** Holds Boolean.TRUE once the database has been created. */
    public final LiveArticles liveData = new LiveArticles();

    /** The Application the database was opened for; a new one (as in each Robolectric test) opens it anew. */
    private static Context openedFor;

    public static PlumaDb getInstance(Context context) {
        // The running application's: a context left over from an earlier application (an earlier test's screen
        // still listening for events) gets it too, rather than reopening the database for its own application.
        Context app = context.getApplicationContext() instanceof Pluma && Pluma.instance != null
                ? Pluma.instance : context.getApplicationContext();
        PlumaDb db = instance;
        if (db == null || openedFor != app) {
            synchronized (PlumaDb.class) {
                db = instance;
                if (db == null || openedFor != app) {
                    db = new PlumaDb_Impl(app, DATABASE_NAME);
                    instance = db;
                    openedFor = app;
                }
            }
        }
        return db;
    }

    private FeedMapper accountDao;
    private UserDao userDao;
    private CategoryDao categoryDao;
    private InoreaderFeedDao feedDao;
    private HeadlineSourceDao headlineSourceDao;
    private GroupOptionDao groupOptionDao;
    private KeywordDao keywordDao;
    private MarkerDao markerDao;

    private InoreaderArticleDaoImpl inoreaderArticleDao;
    private FeedlyArticleDaoImpl feedlyArticleDao;

    /** The Inoreader articles DAO, under every name the code uses. */
    public synchronized InoreaderArticleDaoImpl inoreaderArticleDao() {
        if (inoreaderArticleDao == null) {
            inoreaderArticleDao = new InoreaderArticleDaoImpl();
            inoreaderArticleDao.attach(impl());
        }
        return inoreaderArticleDao;
    }

    public InoreaderArticleDaoImpl inoreaderDao() {
        return inoreaderArticleDao();
    }

    public InoreaderArticleDaoImpl inoreaderDaoProvider() {
        return inoreaderArticleDao();
    }

    public InoreaderArticleDaoImpl getInoreaderDaoProvider() {
        return inoreaderArticleDao();
    }

    public InoreaderArticleDaoImpl getInoreaderDao() {
        return inoreaderArticleDao();
    }

    /** The Feedly articles DAO, under every name the code uses. */
    public synchronized FeedlyArticleDaoImpl feedlyArticleDao() {
        if (feedlyArticleDao == null) {
            feedlyArticleDao = new FeedlyArticleDaoImpl();
            feedlyArticleDao.attach(impl());
        }
        return feedlyArticleDao;
    }

    public FeedlyArticleDaoImpl feedlyDao() {
        return feedlyArticleDao();
    }

    public FeedlyArticleDaoImpl feedlyDaoProvider() {
        return feedlyArticleDao();
    }

    public FeedlyArticleDaoImpl getArticleDao() {
        return feedlyArticleDao();
    }

    private unnamed.ArticleDaoImpl articleDao;

    /** The local articles DAO (articles, and the Instapaper extension loaders). */
    public synchronized unnamed.ArticleDaoImpl articleDao() {
        if (articleDao == null) {
            articleDao = new unnamed.ArticleDaoImpl(this);
            articleDao.attach(impl());
        }
        return articleDao;
    }

    public unnamed.ArticleDaoImpl instapaperDao() {
        return articleDao();
    }

    public unnamed.ArticleDaoImpl getInstapaperDao() {
        return articleDao();
    }

    private PlumaDb_Impl impl() {
        return (PlumaDb_Impl) this;
    }

    public synchronized FeedMapper accountDao() {
        if (accountDao == null) {
            accountDao = new FeedMapper(impl());
        }
        return accountDao;
    }

    public synchronized UserDao userDao() {
        if (userDao == null) {
            userDao = new UserDao(impl());
        }
        return userDao;
    }

    public synchronized CategoryDao categoryDao() {
        if (categoryDao == null) {
            categoryDao = new CategoryDao(impl());
        }
        return categoryDao;
    }

    public CategoryDao getCategoryDao() {
        return categoryDao();
    }

    public synchronized InoreaderFeedDao feedDao() {
        if (feedDao == null) {
            feedDao = new InoreaderFeedDao(impl());
        }
        return feedDao;
    }

    public FeedDao getFeedDao() {
        return feedDao();
    }

    public synchronized HeadlineSourceDao headlineSourceDao() {
        if (headlineSourceDao == null) {
            headlineSourceDao = new HeadlineSourceDao(impl());
        }
        return headlineSourceDao;
    }

    public HeadlineSourceDao getHeadlineSourceDao() {
        return headlineSourceDao();
    }

    public synchronized GroupOptionDao groupOptionDao() {
        if (groupOptionDao == null) {
            groupOptionDao = new GroupOptionDao(impl());
        }
        return groupOptionDao;
    }

    public GroupOptionDao groupOptionsDao() {
        return groupOptionDao();
    }

    public synchronized KeywordDao keywordDao() {
        if (keywordDao == null) {
            keywordDao = new KeywordDao(impl());
        }
        return keywordDao;
    }

    public synchronized MarkerDao getMarkerDao() {
        if (markerDao == null) {
            markerDao = new MarkerDao(impl());
        }
        return markerDao;
    }

    /** The pending-markers DAO, under the name the splash screen uses. */
    public MarkerDao getDatabaseHolder() {
        return getMarkerDao();
    }

    private FeedlyFeedDao feedlyFeedDao;

    public synchronized FeedlyFeedDao feedlyFeedDao() {
        if (feedlyFeedDao == null) {
            feedlyFeedDao = new FeedlyFeedDao(impl());
        }
        return feedlyFeedDao;
    }

    public InoreaderFeedDao inoreaderFeedDao() {
        return feedDao();
    }

    public FeedMapper getFeedMapper() {
        return accountDao();
    }

    public UserDao getUserMapper() {
        return userDao();
    }

    private CategoryHelper inoreaderCategoryDao;
    private FeedlyCategoryDao feedlyCategoryDao;

    /** The Inoreader categories DAO. */
    public synchronized CategoryHelper inoreaderCategoryDao() {
        if (inoreaderCategoryDao == null) {
            inoreaderCategoryDao = new CategoryHelper(impl());
        }
        return inoreaderCategoryDao;
    }

    public CategoryHelper categoryHelper() {
        return inoreaderCategoryDao();
    }

    /** The Feedly categories DAO. */
    public synchronized FeedlyCategoryDao feedlyCategoryDao() {
        if (feedlyCategoryDao == null) {
            feedlyCategoryDao = new FeedlyCategoryDao(impl());
        }
        return feedlyCategoryDao;
    }

    private unnamed.PaletteQuantizer paletteQuantizer;
    private unnamed.ArticleLoader2 pocketDao;

    /** The feeds-with-articles DAO (subscriptions, paging queries over articles). */
    public synchronized unnamed.PaletteQuantizer getPaletteQuantizer() {
        if (paletteQuantizer == null) {
            paletteQuantizer = new unnamed.PaletteQuantizer(impl());
        }
        return paletteQuantizer;
    }

    public unnamed.PaletteQuantizer feedArticleDao() {
        return getPaletteQuantizer();
    }

    /** The Pocket articles DAO. */
    public synchronized unnamed.ArticleLoader2 pocketDao() {
        if (pocketDao == null) {
            pocketDao = new unnamed.ArticleLoader2(this);
        }
        return pocketDao;
    }

    public unnamed.ArticleLoader2 getPocketLoader() {
        return pocketDao();
    }

    /**
     * The feed DAO of the notification/feed helper (count, findByLink, insertFeed): the database, then its two feed
     * insert adapters (FeedActionCallback 1 keeps an existing row, 0 replaces it) around the topics converter that
     * its subscription reads (SubscriptionQuery, FeedQueryFunction) use.
     */
    public unnamed.MediaNotificationHelper getMediaNotificationHelper() {
        return new unnamed.MediaNotificationHelper(impl(), new unnamed.MultiEntityInsertAdapter(1, unnamed.MultiEntityInsertAdapter.IGNORE),
                new brisarix.android.rss.reader.retrofit_response.convertors.StringConverter(), new unnamed.MultiEntityInsertAdapter(0));
    }

    /** The saved-articles DAO handle: its dao field is the database that its queries run on. */
    public unnamed.SavedArticlesDb savedArticleDao() {
        return new unnamed.SavedArticlesDb(impl());
    }

    /** Runs the task in one transaction and returns its result (null for a Runnable task). */
    public Object runInTransaction(final unnamed.DbTask task) {
        return impl().performBlocking(false, true, connection -> {
            try {
                return task.call();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    /** runInTransaction under the name the OPML import uses. */
    public Object runDb(unnamed.DbTask task) {
        return runInTransaction(task);
    }

    /** The local feeds DAO, whose find(id) gives a subscription as FeedFilterSource. */
    public FeedDao feedFilterDao() {
        return getFeedDao();
    }

    /** The local articles DAO, for the article-feed links the OPML import stores (ArticleQueryFunction kind 3). */
    public unnamed.ArticleDaoImpl articleCollector() {
        return articleDao();
    }

    private unnamed.InoreaderRoomLoader inoreaderRoomLoader;

    /** The Inoreader feeds loader (feeds with their categories); its secondary slot is the database. */
    public synchronized unnamed.InoreaderRoomLoader getInoreaderRoomLoader() {
        if (inoreaderRoomLoader == null) {
            inoreaderRoomLoader = new unnamed.InoreaderRoomLoader(null, impl(), null);
        }
        return inoreaderRoomLoader;
    }

    public unnamed.InoreaderRoomLoader getRoomLoader() {
        return getInoreaderRoomLoader();
    }

    public unnamed.InoreaderRoomLoader getLoader() {
        return getInoreaderRoomLoader();
    }

    /** Posts TRUE to liveData when the database file is there. */
    protected final void updateDatabaseCreated(Context context) {
        if (context.getDatabasePath(DATABASE_NAME).exists()) {
            liveData.postValue(Boolean.TRUE);
        }
    }
}
