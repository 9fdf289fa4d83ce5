/*
 * Continuation frame for CollectingFlow.collect. On resume it stores the result, flags the resume
 * in the label's sign bit, and calls collect again with a null collector. collect then continues
 * from this frame's saved fields.
 */
package unnamed;

public final class SuspendContinuation8 extends ContinuationImpl {
    public Object result;

    public int label;

    public final CollectingFlow host;
    public FlowElement item;

    public SuspendContinuation8(CollectingFlow flow, Continuation continuation) {
        super(continuation);
        this.host = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells collect that this is a resume and not a new call.
        this.label |= Integer.MIN_VALUE;
        return host.collect(null, this);
    }
}
