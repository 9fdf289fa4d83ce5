/*
 * Adapts a RingBuffer to the flow interfaces: collect hands the collector and continuation
 * straight to the upstream, and fuse passes this object, the context, the int n and the overflow
 * policy to RingBufferOps.fuse.
 */
package unnamed;

public final class FlowDelegate implements SuspendFlow, FuseableFlow, CancellableMarker {
	public final SuspendFlow upstream;
	private final StateFlowHolder job;

	public FlowDelegate(final RingBuffer upstream) {
		this.upstream = upstream;
		// The only constructor leaves job null.
		this.job = null;
	}

	@Override
	public final Object collect(final FlowCollector flowCollector,
												final Continuation continuation) {
		return this.upstream.collect(flowCollector, continuation);
	}

	@Override
	public final FuseableFlow fuse(final CoroutineContext coroutineContext, final int n,
									 final BufferOverflow bufferOverflow) {
		return RingBufferOps.fuse(this, coroutineContext, n, bufferOverflow);
	}
}
