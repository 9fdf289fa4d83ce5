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

  /**
   * The second read under the lock stops two threads that both saw null from each building an
   * instance.
   */
  public static FeedRepository getInstance() {
    FeedRepository result = instance;

    if (result == null) {

      synchronized (FeedRepository.class) {
        result = instance;
        if (result == null) {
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
   * A null or empty squery means no search. viewType 1 uses codes 11 (search) and 8; every other
   * viewType uses code 9 for both.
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
