/*
 * Runs a title lookup through DbExecutor.runQuery with a DbQueryFunction and returns the result as
 * a Long, which may be null.
 */
package unnamed;

public final class ValueLookup {

  public final AppDatabase2 __db;
  public final MultiEntityInsertAdapter cache;

  public ValueLookup(AppDatabase2 db) {
    __db = db;
    cache = new MultiEntityInsertAdapter(29);
  }

  public final Long lookup(String title) {
    DbQueryFunction fetch = new DbQueryFunction(title, 22);
    return (Long) DbExecutor.runQuery(__db, true, false, fetch);
  }

}
