package unnamed;

/** Column lookups on a prepared statement. */
public final class CursorUtil {

    private CursorUtil() {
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
}
