/*
 * Continuation that keeps the saved locals, result and label for a suspend function of Coroutine.
 * On resumption it records the result, marks the label and re-enters Coroutine.resume with itself.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public ContinuationStateMachine callback;
    public Object result;
    public int label;
    public final Coroutine this$0;

    public SuspendStateMachine(Coroutine coroutine, Continuation continuation) {
        super(continuation);
        this.this$0 = coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption. The lower bits of label are left as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resume(this);
    }
}
