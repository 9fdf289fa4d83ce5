package unnamed;

/**
 * Static helpers. The database part: row counts of the last write on a connection, under the
 * names the code uses.
 */
public class DatabaseUtils {

    /** Rows changed by the last write on this connection (SELECT changes()). */
    public static int changes(Database database) {
        DbStatement statement = database.prepare("SELECT changes()");
        try {
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    /** Rows changed by the last write on this connection (SELECT changes()). */
    public static int getChangedRows(Database database) {
        DbStatement statement = database.prepare("SELECT changes()");
        try {
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    /** Rows changed by the last write on this connection (SELECT changes()). */
    public static int getChangedRowCount(Database database) {
        DbStatement statement = database.prepare("SELECT changes()");
        try {
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    /** Rows changed by the last write on this connection (SELECT changes()). */
    public static int getChanges(Database database) {
        DbStatement statement = database.prepare("SELECT changes()");
        try {
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    /** Rows changed by the last write on this connection (SELECT changes()). */
    public static int readAccountState(Database database) {
        DbStatement statement = database.prepare("SELECT changes()");
        try {
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    /** Rows changed by the last write on this connection (SELECT changes()). */
    public static int getUser(Database database) {
        DbStatement statement = database.prepare("SELECT changes()");
        try {
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    /** Rows changed by the last write on this connection (SELECT changes()). */
    public static int changedRowCount(Database database) {
        return changes(database);
    }
}
