package unnamed;

/** Row counts of the last write on a connection. */
public final class DatabaseResults {

    private DatabaseResults() {
    }

    /** Rows changed by the last write on this connection (SELECT changes()). */
    public static int finish(Database database) {
        DbStatement statement = database.prepare("SELECT changes()");
        try {
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }
}
