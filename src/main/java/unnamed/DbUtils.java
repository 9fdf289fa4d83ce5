/*
 * Forwards blocking database calls to db.performBlocking, passing both flags and block unchanged.
 */
package unnamed;

/**
 * Database calls; see DbExecutor.
 */
public final class DbUtils {

    private DbUtils() {
    }

    public static Object performBlocking(AppDatabaseBase db, boolean readOnly, boolean inTransaction, QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }

    /**
     * Same call as performBlocking under a second name; both return whatever db.performBlocking
     * returns.
     */
    public static Object runBlocking(AppDatabaseBase db, boolean readOnly, boolean inTransaction, QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }
}
