/*
 * Continuation for SuspendOperation.proceed. On resume it stores the result, sets the sign bit of
 * label to mark a resumed call, and calls proceed again with itself.
 */
package unnamed;

public final class SuspendResumeContinuation extends ContinuationImpl {

    public DeferredValue deferred;
    public final SuspendOperation owner;
    public Object result;
    public int label;

    public SuspendResumeContinuation(SuspendOperation owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.proceed(null, this);
    }
}
