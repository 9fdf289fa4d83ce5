/*
 * Continuation that resumes a SuspendingCall: invokeSuspend stores the result, sets the top bit of
 * label, and calls the target again with itself as continuation.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {
    public final SuspendingCall target;
    public Object result;
    public int label;

    public SuspendContinuation2(SuspendingCall target, CompletionCallback completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.target.invoke(null, this);
    }
}
