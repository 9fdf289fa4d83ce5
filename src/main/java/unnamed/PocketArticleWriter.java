/*
 * A Runnable that hands a WriteArticleTask to DbExecutor on the database behind store's
 * FeedMapper. The task receives status, type, itemId and the wall-clock time in milliseconds read
 * when run starts, so the timestamp is the moment of execution, not of construction.
 */
package unnamed;

import java.util.Date;

import brisarix.android.rss.reader.data.PlumaDb_Impl;

public final class PocketArticleWriter implements Runnable {
    public final int status;
    public final AppContainer store;
    public final String itemId;
    public final int type;

    public PocketArticleWriter(int type, int status, AppContainer store, String itemId) {
        this.store = store;
        this.type = type;
        this.itemId = itemId;
        this.status = status;
    }

    @Override
    public final void run() {
        FeedMapper dao = store.database.getFeedMapper();
        long time = new Date().getTime();

        int status = this.status;
        int type = this.type;
        String id = this.itemId;
        PlumaDb_Impl db = (PlumaDb_Impl) dao.db;

        DbExecutor.execute(
                db, false, true, new WriteArticleTask(status, type, time, id));
    }
}
