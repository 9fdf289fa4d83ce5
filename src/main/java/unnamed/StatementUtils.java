package unnamed;

/** Column lookups and row counts on a prepared statement or connection. */
public final class StatementUtils {

    private StatementUtils() {
    }

    /** Index of the named column, or -1 (Room's SQLiteStatementUtil.getColumnIndex). */
    public static int getColumnIndex(QueryCursor statement, String name) {
        return ArrayUtils2.findColumnIndex(statement, name);
    }

    /** Index of the named column; a missing column throws, listing the columns there are. */
    public static int getColumnIndexOrThrow(QueryCursor statement, String name) {
        int index = ArrayUtils2.findColumnIndex(statement, name);
        if (index >= 0) {
            return index;
        }
        java.util.List<String> columns = new java.util.ArrayList<>();
        for (int i = 0; i < statement.getColumnCount(); i++) {
            columns.add(statement.getColumnName(i));
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: " + columns);
    }

    /** Rows changed by the last write on this connection (SELECT changes()). */
    public static int changes(Database database) {
        return ConnectionUtils.getChangedRows(database);
    }

    /** Row id of the last insert on this connection (SELECT last_insert_rowid()). */
    public static long lastInsertRowId(Database database) {
        DbStatement statement = database.prepare("SELECT last_insert_rowid()");
        try {
            return statement.step() ? statement.getLong(0) : -1L;
        } finally {
            statement.close();
        }
    }
}
