package unnamed;

/**
 * Runs database work (Room's DBUtil.performBlocking) under the names the code uses: each lends a
 * connection of db to block, inside a transaction for writes, and returns what block returns.
 */
public final class DbExecutor {

    private DbExecutor() {
    }

    public static Object performBlocking(AppDatabaseBase db, boolean readOnly, boolean inTransaction, QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }

    public static Object execute(AppDatabaseBase db, boolean readOnly, boolean inTransaction, QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }

    public static Object perform(AppDatabaseBase db, boolean readOnly, boolean inTransaction, QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }

    public static Object query(AppDatabaseBase db, boolean readOnly, boolean inTransaction, QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }

    public static Object runBlocking(AppDatabaseBase db, boolean readOnly, boolean inTransaction, QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }

    public static Object runQuery(AppDatabaseBase db, boolean readOnly, boolean inTransaction, QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }

    public static Object runTask(AppDatabaseBase db, boolean readOnly, boolean inTransaction, QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }

    public static Object run(AppDatabaseBase db, boolean readOnly, boolean inTransaction, QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }

    public static Object z(AppDatabaseBase db, boolean readOnly, boolean inTransaction, QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }

    /** The suspending form: the call completes at once, so the result is returned directly. */
    public static Object execute(Object continuation, AppDatabaseBase db, boolean readOnly, boolean inTransaction,
            QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }

    /** The suspending form: the call completes at once, so the result is returned directly. */
    public static Object executeSuspending(Object continuation, AppDatabaseBase db, boolean readOnly, boolean inTransaction,
            QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }

    /** The suspending form: the call completes at once, so the result is returned directly. */
    public static Object performSuspending(Object continuation, AppDatabaseBase db, boolean readOnly, boolean inTransaction,
            QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }

    /** The suspending form: the call completes at once, so the result is returned directly. */
    public static Object run(Object continuation, AppDatabaseBase db, boolean readOnly, boolean inTransaction,
            QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }
}
