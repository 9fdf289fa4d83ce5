/*
 * Holds state for a suspended call to coroutine; on resumption it stores the result, sets label's
 * sign bit and re-enters coroutine.invoke with itself as continuation.
 */
package unnamed;

public final class SuspendContinuation10 extends BaseContinuation {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final Coroutine coroutine;

    public SuspendContinuation10(Coroutine coroutine, BaseContinuation $completion) {
        super($completion);
        this.coroutine = coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return coroutine.invoke(null, this);
    }
}
