package unnamed;

/** Row counts of the last write on a connection. */
public final class ConnectionUtils {

    private ConnectionUtils() {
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
    public static int getTotalChangedRows(Database database) {
        return ConnectionUtils.getChangedRows(database);
    }

    /** Rows changed by the last write on this connection (SELECT changes()). */
    public static int changes(Database database) {
        return ConnectionUtils.getChangedRows(database);
    }
}
