/*
 * Flow that wraps an upstream flow and, depending on mode, collects it through either a
 * CountingCollector sharing a fresh IntRef or an IndexedCollector built with limit and 1, both
 * forwarding to the given collector. collect returns the suspension marker when the upstream
 * suspends and Unit once it finishes.
 */
package unnamed;

public final class TransformFlow implements Flow 
{
  public final int mode;
  public final Flow upstream;
  public final int limit;
  
  public TransformFlow(final Flow upstream, final int limit, final int mode) {
    this.mode = mode;
    this.upstream = upstream;
    this.limit = limit;
  }
  
  public final Object collect(final FlowCollector flowCollector, final Channel channel) {
    final int mode = this.mode;
    final Unit unit = Unit.INSTANCE;
    final CoroutineSuspended suspended = CoroutineSuspended.COROUTINE_SUSPENDED;
    final int limit = this.limit;
    final Flow upstream = this.upstream;
    switch (mode) {
      default: {
        final IndexedCollector collector = new IndexedCollector(limit, 1, flowCollector);
        // For any mode other than 0 the upstream is cast to TransformFlow, so it must be one or
        // the cast throws ClassCastException.
        final Object collect = ((TransformFlow)upstream).collect(collector, channel);
        if (collect == suspended) {
          return collect;
        }
        return unit;
      }
      case 0: {
        // A new counter per collect call, so separate collections do not share their count.
        final IntRef intRef = new IntRef();
        final CountingCollector collector = new CountingCollector(intRef, limit, flowCollector);
        final Object collect = upstream.collect(collector, channel);
        if (collect == suspended) {
          return collect;
        }
        return unit;
      }
    }
  }
}
