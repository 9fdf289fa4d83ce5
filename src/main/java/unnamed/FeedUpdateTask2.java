/*
 * Runs one feed's database work in two stages. Any mode other than 0 submits a mode-0 copy of this
 * task to the owner's db, which acts as a TaskExecutor. Mode 0 runs five DbExecutor tasks in a
 * fixed order: three FeedlyQueryTasks keyed by the feed id, then two CaseDispatcher tasks. It
 * delivers a true ResultWrapper only when the second task's integer result is positive.
 */
package unnamed;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.FeedlyFeed;

public final class FeedUpdateTask2 implements Runnable {
    public final int mode;
    public final FeedRepository owner;
    public final FeedlyFeed feed;
    public final FeedRemovalListener callback;
    
    public FeedUpdateTask2(final FeedRepository feedRepository, final FeedlyFeed feedlyFeed, final FeedRemovalListener runnableCallbackAdapter, final int mode) {
        this.mode = mode;
        this.owner = feedRepository;
        this.feed = feedlyFeed;
        this.callback = runnableCallbackAdapter;
    }
    
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final PlumaDb db = this.owner.db;
                final FeedlyDao feedlyDao = db.feedlyDao();
                DbExecutor.execute(((ArticleDao2) feedlyDao).database, false, true, new FeedlyQueryTask(this.feed.getId(), 2));
                final FeedlyFeedDao layoutsDao = db.feedlyFeedDao();
                // The boxed result is unboxed here and decides the callback below; a result of 0
                // or less means mode 0 delivers nothing at all.
                final int markAllReadyByFeed = (Integer) DbExecutor.execute((PlumaDb_Impl) layoutsDao.database, false, true, new FeedlyQueryTask(this.feed.getId(), 18));
                final CategoryDao categoryDao = db.categoryDao();
                DbExecutor.execute((PlumaDb_Impl) categoryDao.parent, false, true, new FeedlyQueryTask(this.feed.getId(), 7));
                DbExecutor.execute((PlumaDb_Impl) db.categoryDao().parent, false, true, new CaseDispatcher(2));
                DbExecutor.execute((PlumaDb_Impl) db.categoryDao().parent, false, true, new CaseDispatcher(3));
                if (markAllReadyByFeed > 0) {
                    this.callback.deliver(new ResultWrapper(true));
                }
                break;
            }
            default: {
                try {
                    // The follow-up runs on whatever thread the db executor chooses, not inside
                    // this run.
                    final TaskExecutor instance = this.owner.db;
                    final FeedUpdateTask2 feedUpdateTask2 = new FeedUpdateTask2(this.owner, this.feed, this.callback, 0);
                    instance.execute(feedUpdateTask2);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    this.callback.deliver(new ResultWrapper(false));
                }
                break;
            }
        }
    }
}
