/*
 * Holds the state of a suspended FlowAdapter.collect call. When resumed, it stores the incoming
 * value and re-enters collect with itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation extends BaseContinuation {
    public FlowAdapter flow;
    public ValueCollector collector;
    public boolean started;
    public Object result;
    public int label;
    public final FlowAdapter suspendFunction;

    public SuspendContinuation(FlowAdapter flowAdapter, BaseContinuation continuation) {
        super(continuation);
        this.suspendFunction = flowAdapter;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The top bit of label is set before re-entering collect.
        this.label |= Integer.MIN_VALUE;
        return this.suspendFunction.collect(null, this);
    }
}
