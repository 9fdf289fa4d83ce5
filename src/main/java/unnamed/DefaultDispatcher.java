/*
 * Provides one shared dispatcher whose pool is built once, in the static initializer, from the
 * SchedulerConfig settings. Both dispatch paths hand the block to SchedulerPool.submit on that
 * pool and differ only in the int they pass.
 */
package unnamed;

public final class DefaultDispatcher extends BaseDispatcher {

  public static final DefaultDispatcher INSTANCE;

  static {
    int corePoolSize = SchedulerConfig.corePoolSize;
    int maxPoolSize = SchedulerConfig.maxPoolSize;
    long idleTime = SchedulerConfig.idleTime;
    String schedulerName = SchedulerConfig.schedulerName;
    DefaultDispatcher dispatcher = new DefaultDispatcher();
    dispatcher.pool =
        new SchedulerPool(corePoolSize, maxPoolSize, idleTime, schedulerName);
    INSTANCE = dispatcher;
  }

  public SchedulerPool pool;

  @Override public final void dispatchYield(CoroutineContext context, Runnable block) {
    SchedulerPool.submit(this.pool, block, 6);
  }

  @Override public final void dispatch(CoroutineContext context, Runnable block) {
    SchedulerPool.submit(this.pool, block, 2);
  }

  @Override public final void close() {
    // The shared INSTANCE must stay usable for every caller, so closing is refused.
    throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
  }

  @Override public final String toString() {
    return "Dispatchers.Default";
  }
}
