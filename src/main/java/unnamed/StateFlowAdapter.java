/*
 * Exposes a MutableStateSource as a read-only flow, forwarding collection and value reads to the
 * source; fusing returns this adapter unchanged for certain settings.
 */
package unnamed;

public final class StateFlowAdapter implements ReadableStateFlow, Flow, ChannelFlow {

    public final MutableStateSource source;
    private final StateFlowHolder job;

    public StateFlowAdapter(MutableStateSource stateFlow) {
        this.source = stateFlow;
        this.job = null;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        this.source.collect(flowCollector, continuation);
        return CoroutineSuspend.COROUTINE_SUSPENDED;
    }

    @Override
    public final Flow fuse(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        // Kept as is only for capacity 0, 1 or -2 combined with DROP_OLDEST; any other combination
        // goes through fuseStateFlow.
        if ((i < 0 || i >= 2) && i != -2 ||
                bufferOverflow != BufferOverflow.DROP_OLDEST) {
            return RingBufferOps.fuseStateFlow(this, coroutineContext, i, bufferOverflow);
        }
        return this;
    }

    @Override
    public final Object getValue() {
        return this.source.getValue();
    }
}
