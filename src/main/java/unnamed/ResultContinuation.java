/*
 * Continuation for the owner's awaitResult. Resuming saves the result, sets the sign bit of state
 * and re-enters awaitResult with this object.
 */
package unnamed;

public final class ResultContinuation extends ContinuationImpl {
    public ScopeHandle pendingKey;
    public int state;
    public Object result;
    public ContinuationOwner pendingValue;
    public final ContinuationOwner owner;

    public ResultContinuation(ContinuationOwner continuation, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = continuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.awaitResult(this);
    }
}
