/*
 * Passes a database block and its read-only and transaction flags straight to performBlocking.
 */
package unnamed;

/**
 * Database calls; see DbExecutor.
 */
public class BaseDao {

    public static Object execute(AppDatabaseBase db, boolean readOnly, boolean inTransaction, QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }
}
