/*
 * Two more names for running database work: execute and perform both forward their arguments to
 * db.performBlocking and return what it returns.
 */
package unnamed;

/**
 * Database calls; see DbExecutor.
 */
public final class DatabaseRunner {

    private DatabaseRunner() {
    }

    public static Object execute(AppDatabaseBase db, boolean readOnly, boolean inTransaction, QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }

    public static Object perform(AppDatabaseBase db, boolean readOnly, boolean inTransaction, QueryFunction block) {
        return db.performBlocking(readOnly, inTransaction, block);
    }
}
