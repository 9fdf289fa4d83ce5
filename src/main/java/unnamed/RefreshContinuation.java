/*
 * Holds state for a suspended DbExecutor.execute call. label tracks the resume point, and the
 * other fields keep that call's values across suspension. invokeSuspend stores the resumed result
 * and re-enters execute with this continuation.
 */
package unnamed;

public final class RefreshContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public boolean useTransaction;
  public boolean forceRefresh;
  public QueryFunction block;
  public AppDatabase2 database;

  public RefreshContinuation(Continuation cont) {
    super(cont);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // Sign bit marks the continuation as resumed.
    this.label |= Integer.MIN_VALUE;
    return DbExecutor.execute(this,
      null,
      false,
      false,
      null);
  }
}
