package unnamed;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;

public final class FeedRepository {

  public static FeedRepository instance;

  public final PlumaDb db;
  public final PlumaDb database;

  public TopicSyncer feedsLiveData;
  public LiveDataMediator mediator;

  public FeedRepository() {
    db = AppContainer.getInstance().database;
    database = db;
  }

  public static void post(Runnable runnable) {
    Pluma.taskQueue.post(runnable);
  }

  /** Runs the task on the app's background executor, never on the caller's thread. */
  public static void execute(Runnable runnable) {
    Pluma.appExecutors.runInBackground(runnable);
  }

  /**
   * The second read under the lock stops two threads that both saw null from each building an
   * instance. As AppContainer does, a new application (a new database) gets a new repository.
   */
  public static FeedRepository getInstance() {
    FeedRepository result = instance;

    if (result == null || result.db != AppContainer.getInstance().database) {

      synchronized (FeedRepository.class) {
        result = instance;
        if (result == null || result.db != AppContainer.getInstance().database) {
          instance = result = new FeedRepository();
        }
      }
    }

    return result;
  }

  /**
   * The result re-queries whenever any of the four listed tables changes. The query uses mode 0,
   * while observeCategory uses mode 1.
   */
  public final TopicSyncer observeFeeds(String str) {
    FeedlyFeedDao d = db.feedlyFeedDao();
    return ((PlumaDb_Impl) d.database)
        .getInvalidationTracker()
        .createLiveData(new String[] {"FeedlyCategoryFeedCrossRef", "feedly_categories", "feedly_feeds_ext", "feedly_feeds"},
            true,
            new FeedlyFeedQuery(d, str, 0));
  }

  /**
   * squery is the Feedly feed id (ArticleViewActivity passes its subscription id); null or empty
   * means all feeds. viewType 1 lists all articles (11 one feed, 8 all feeds); every other viewType
   * lists unread ones only (code 9 for both).
   */
  public final TopicSyncer observeArticles(int viewType, String squery, int articleState) {
    PlumaDb plumaDb = db;
    if (viewType == 1) {
      if (squery != null && !squery.isEmpty()) {
        return ((ArticleDao2) plumaDb.getArticleDao()).database.getInvalidationTracker().createLiveData(
            new String[] {"feedly_articles"}, false, new ArticleRowQuery(squery, articleState, 11));
      } else {
        return ((ArticleDao2) plumaDb.getArticleDao()).database.getInvalidationTracker().createLiveData(
            new String[] {"feedly_articles"}, false, new DatabaseQuery(articleState, 8));
      }
    }
    if (squery != null && !squery.isEmpty()) {
      return ((ArticleDao2) plumaDb.getArticleDao()).database.getInvalidationTracker().createLiveData(
          new String[] {"feedly_articles"}, false, new ArticleRowQuery(squery, articleState, 9));
    } else {
      return ((ArticleDao2) plumaDb.getArticleDao()).database.getInvalidationTracker().createLiveData(
          new String[] {"feedly_articles"}, false, new DatabaseQuery(articleState, 9));
    }
  }

  /**
   * Does nothing until a mediator is set. It drops the previous category source before adding the
   * new one, so the mediator only follows the latest category.
   */
  public final void observeCategory(String str) {
    if (mediator == null) {
      return;
    }
    TopicSyncer previous = feedsLiveData;
    if (previous != null) {
      mediator.removeSource(previous);
    }
    FeedlyFeedDao d = db.feedlyFeedDao();
    TopicSyncer liveData = ((PlumaDb_Impl) d.database)
        .getInvalidationTracker()
        .createLiveData(new String[] {"FeedlyCategoryFeedCrossRef", "feedly_categories", "feedly_feeds_ext", "feedly_feeds"},
            true,
            new FeedlyFeedQuery(d, str, 1));
    feedsLiveData = liveData;
    mediator.addSource(liveData, new CallbackDispatcher(this, 5, str));
  }
}
