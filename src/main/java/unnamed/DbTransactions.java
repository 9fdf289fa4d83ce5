/*
 * Forwards a blocking database call to db.performBlocking, passing the read-only and transaction
 * flags and block unchanged.
 */
package unnamed;

/**
 * Database calls; see DbExecutor.
 */
public final class DbTransactions {

    private DbTransactions() {
    }

    public static Object performBlocking(AppDatabaseBase db, boolean readOnly, boolean inTransaction, QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }
}
