package unnamed;

/**
 * Database calls; see DbExecutor.
 */
public final class QueryRunner {

    private QueryRunner() {
    }

    public static Object runBlocking(AppDatabaseBase db, boolean readOnly, boolean inTransaction, QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }

    /** The suspending form: the call completes at once, so the result is returned directly. */
    public static Object execute(Object continuation, AppDatabaseBase db, boolean readOnly, boolean inTransaction,
            QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }

    /** The suspending form: the call completes at once, so the result is returned directly. */
    public static Object runSuspending(Object continuation, AppDatabaseBase db, boolean readOnly, boolean inTransaction,
            QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }
}
