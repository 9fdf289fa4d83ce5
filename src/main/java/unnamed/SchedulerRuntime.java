/*
 * Immutable bundle of an executor, a clock, a store and two EventDatabase values, set once in the
 * constructor; the shared logger is named after SchedulerService.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class SchedulerRuntime {
    public static final Logger logger = Logger.getLogger(SchedulerService.class.getName());

    public final Executor executor;
    public final Clock clock;
    public final EventDatabase wallClock;

    public final EventDatabase monotonicClock;
    public final IncludedLayouts store;

    /**
     * The store comes third here, before the two EventDatabase values, unlike the field order.
     */
    public SchedulerRuntime(Executor executor, Clock clock, IncludedLayouts store, EventDatabase wallClock, EventDatabase monotonicClock) {
        this.executor = executor;
        this.clock = clock;
        this.store = store;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
