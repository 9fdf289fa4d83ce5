/*
 * Removes an Inoreader feed in two hops. Mode 0 hands a mode 1 copy of the task to the
 * repository's database executor, and mode 1 runs the blocking database steps on that thread. The
 * shared callback's target runnable is posted to the main executor when scheduling throws. It is
 * also posted after removal when the second count query returned more than zero. Any mode other
 * than 0 behaves as mode 1.
 */
package unnamed;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.InoreaderFeed;

public final class FeedRemovalTask implements Runnable {
    /**
     * 0 schedules the work; any other value performs it.
     */
    public final int mode;
    public final CallbackWrapper2 callback;
    public final InoreaderFeed feed;
    public final ArticleRepository repository;

    /**
     * The int is the last argument; callers start with mode 0, and mode 1 is created by the task
     * itself.
     */
    public FeedRemovalTask(ArticleRepository articleRepository, InoreaderFeed inoreaderFeed, CallbackWrapper2 callbackWrapper2, int i) {
        this.mode = i;
        this.repository = articleRepository;
        this.callback = callbackWrapper2;
        this.feed = inoreaderFeed;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Schedules the actual removal (mode 1) on the database executor
                try {
                    // The repository's database field is used here as the executor, and in mode 1
                    // as the PlumaDb that supplies the daos.
                    TaskExecutor taskExecutor = this.repository.database;
                    ArticleRepository articleRepository = this.repository;
                    CallbackWrapper2 callbackWrapper2 = this.callback;
                    FeedRemovalTask removalTask = new FeedRemovalTask(articleRepository, this.feed, callbackWrapper2, 1);
                    taskExecutor.execute(removalTask);
                    return;
                } catch (Exception e) {
                    // If the handoff throws, the callback target still runs on the main executor,
                    // so a failed schedule is reported the same way as a removal that changed
                    // rows.
                    e.printStackTrace();
                    CallbackWrapper2 callbackWrapper22 = this.callback;
                    Pluma.mainExecutor.execute(callbackWrapper22.target);
                    return;
                }
            default:
                // The steps run in a fixed order. The first query's count is discarded. The
                // second's is taken before removeFeed and the two cleanups (orphan categories, category unread counts).
                PlumaDb plumaDb = this.repository.database;
                InoreaderDaoProvider daoProvider = plumaDb.getInoreaderDaoProvider();
                String id = this.feed.getId();
                ((Integer) DbExecutor.runBlocking(((ArticleDao) daoProvider).database, false, true, new DbQueryFunction(id, 1))).intValue();
                InoreaderRoomLoader roomLoader = plumaDb.getInoreaderRoomLoader();
                String id2 = this.feed.getId();
                // When this count is 0 or negative the task returns without posting the callback
                // target.
                int intValue = ((Integer) DbExecutor.runBlocking((PlumaDb_Impl) roomLoader.secondary, false, true, new DbQueryFunction(id2, 15))).intValue();
                plumaDb.getFeedDao().removeFeed(this.feed.getId());
                ((Integer) DbExecutor.runBlocking((PlumaDb_Impl) plumaDb.getFeedDao().roomDatabase, false, true, new CaseDispatcher(19))).getClass();
                ((Integer) DbExecutor.runBlocking((PlumaDb_Impl) plumaDb.getFeedDao().roomDatabase, false, true, new CaseDispatcher(16))).getClass();
                // Notify only when the second query affected rows
                if (intValue > 0) {
                    Pluma.mainExecutor.execute(this.callback.target);
                    return;
                }
                return;
        }
    }
}
