package unnamed;

/**
 * The statement type Database.prepare returns: one object that can be held under every name
 * the code gives a prepared statement.
 */
public interface DbStatement extends SqlStatement, SQLiteStatement, RawQuery, SupportCatchCursor {
}
