/*
 * Hands the read-only flag, transaction flag and block straight to db.performBlocking and returns
 * its result.
 */
package unnamed;

/**
 * Database calls; see DbExecutor.
 */
public final class DbUtil {

    private DbUtil() {
    }

    public static Object performBlocking(AppDatabaseBase db, boolean readOnly, boolean inTransaction, QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }
}
