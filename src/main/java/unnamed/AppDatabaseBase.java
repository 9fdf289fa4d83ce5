package unnamed;

import brisarix.android.rss.reader.data.InvalidationTracker;

/**
 * The app database as the query helpers see it (Room's RoomDatabase): blocking calls that lend
 * a connection to a QueryFunction, the invalidation tracker, and the background executor.
 */
public interface AppDatabaseBase {

    /**
     * Runs block with a connection and returns its result. A write (readOnly false) or an
     * explicit inTransaction runs inside a transaction; observers of the written tables are told
     * once the outermost call ends.
     */
    Object performBlocking(boolean readOnly, boolean inTransaction, QueryFunction block);

    InvalidationTracker getInvalidationTracker();

    /** Runs task on the database's background executor. */
    void execute(Runnable task);
}
