/*
 * Holds the state of one suspended call, namely caller, frame, label and result, and re-enters
 * CoroutineIntrinsics.resume with itself when resumed.
 */
package unnamed;

public final class ResumableCall extends ContinuationImpl {
    public CallContext caller;
    public ValueHolder frame;
    public int label;
    public Object result;

    public ResumableCall(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the lower bits, for example label 1 becomes 0x80000001,
        // before resuming with this object.
        this.label |= Integer.MIN_VALUE;
        return CoroutineIntrinsics.resume(null, this);
    }
}
