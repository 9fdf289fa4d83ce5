/*
 * Hands the read-only flag, transaction flag and block straight to db.performBlocking and returns
 * its result.
 */
package unnamed;

/**
 * Database calls; see DbExecutor.
 */
public final class DbRunner {

    private DbRunner() {
    }

    public static Object execute(AppDatabaseBase db, boolean readOnly, boolean inTransaction, QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }
}
