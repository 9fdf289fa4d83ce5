/*
 * Continuation frame for ChannelFlowSource.collect. On resume it stores the result, sets the sign
 * bit of state, and calls collect again with a null collector. collect then picks up from the
 * fields saved in this frame.
 */
package unnamed;

public final class OwnerContinuation extends ContinuationImpl {

    public final ChannelFlowSource owner;
    public Object result;
    public int state;
    public Object value;
    public FlowCollector channel;
    public int count;

    public OwnerContinuation(ChannelFlowSource source, Continuation continuation) {
        super(continuation);
        this.owner = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resume rather than a fresh start, so collect continues
        // from the saved state instead of starting over.
        this.state |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
