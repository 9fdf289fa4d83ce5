/*
 * Continuation that, on resume, stores the result, sets the label's sign bit and calls the owner's
 * `invoke` again with itself.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final SuspendFunction owner;

    public ResumeContinuation(SuspendFunction owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;
        // The sign bit marks this call as a resumption; the lower bits still hold the saved label.
        this.label |= Integer.MIN_VALUE;

        return this.owner.invoke(null, this);
    }
}
