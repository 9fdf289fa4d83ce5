/*
 * Static shortcut that passes a blocking database block to the given database's own
 * performBlocking.
 */
package unnamed;

/**
 * Database calls; see DbExecutor.
 */
public final class Executors {

    private Executors() {
    }

    public static Object performBlocking(AppDatabaseBase db, boolean readOnly, boolean inTransaction, QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }
}
