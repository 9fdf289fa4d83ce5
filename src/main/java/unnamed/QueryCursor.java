package unnamed;

/**
 * A prepared SQLite statement (androidx.sqlite's SQLiteStatement) with the cursor-era names the
 * code also calls it by: getString/bindString, and moveToNext. reset() rewinds and keeps the bindings.
 */
public interface QueryCursor extends androidx.sqlite.SQLiteStatement {

    default void bindString(int index, String value) {
        bindText(index, value);
    }

    default String getString(int index) {
        return getText(index);
    }

    default boolean moveToNext() {
        return step();
    }

    /** Runs a statement that returns no rows. */
    default void execute() {
        step();
    }

    /** Runs an UPDATE or DELETE and returns how many rows it changed. */
    int executeUpdateDelete();

    /** Steps once and returns the first column of the first row, or 0 when there is no row. */
    default long readScalar() {
        return step() ? getLong(0) : 0L;
    }
}
