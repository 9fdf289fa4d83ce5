/*
 * Wraps an upstream flow. Each collect makes a fresh last-value holder and collects upstream
 * through a DistinctCollector that shares it with the downstream collector.
 */
package unnamed;

public final class DistinctUntilChangedFlow implements Flow {
    public final Flow upstream;

    public DistinctUntilChangedFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(final FlowCollector flowCollector, final Continuation continuation) {
        // Holds the last emitted value; starts with a marker meaning "nothing emitted yet"
        final ValueHolder previous = new ValueHolder();
        previous.value = GmsCompat.nullToken;
        final DistinctCollector collector = new DistinctCollector(this, previous, flowCollector);
        final Object result = this.upstream.collect(collector, continuation);
        // A suspended upstream collect passes the suspension marker up; any other result means
        // collection has finished.
        if (result == CoroutineSuspend.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
