/*
 * Sets headlines_enabled on every users row to 1 or 0 according to the flag. It then returns the
 * user re-read through the same connection, so the caller receives the updated state.
 */
package unnamed;

public final class HeadlinesToggleTransaction implements QueryFunction {

  public final boolean param;

  public HeadlinesToggleTransaction(boolean param) {
    this.param = param;
  }

  @Override
  public Object invoke(Object __db) {
    try {
      Database _connection = (Database) __db;
      QueryCursor _stmt = _connection.compileStatement("UPDATE users SET headlines_enabled=?");
      long _long = param ? 1L : 0L;
      try {
        _stmt.bindLong(1, _long);
        // Stepping the statement once is what runs the UPDATE.
        _stmt.moveToNext();
        return DatabaseUtils.getUser(_connection);
      } finally {
        _stmt.close();
      }
    } catch (Throwable _suppressedException) {
      throw sneakyThrow(_suppressedException);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
}
