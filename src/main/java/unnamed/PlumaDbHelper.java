/*
 * Forwards a query block, with its read-only and transaction flags, to the database's
 * performBlocking and returns that call's result.
 */
package unnamed;

/**
 * Database calls; see DbExecutor.
 */
public final class PlumaDbHelper {

    private PlumaDbHelper() {
    }

    public static Object runInTransaction(AppDatabaseBase db, boolean readOnly, boolean inTransaction, QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }
}
