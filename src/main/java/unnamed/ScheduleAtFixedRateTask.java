/*
 * Describes a periodic job. When schedule is called, it submits the job to the provider's
 * scheduled executor, wrapped in an ExecutorTask together with the given action wrapper.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduleAtFixedRateTask implements TaskScheduler {
    public final int mode;
    public final SchedulerProvider executor;
    public final Runnable task;
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;

    public ScheduleAtFixedRateTask(SchedulerProvider scheduledExecutor, Runnable runnable, long initialDelay, long delay, TimeUnit unit, int mode) {
        this.mode = mode;
        this.executor = scheduledExecutor;
        this.task = runnable;
        this.initialDelay = initialDelay;
        this.period = delay;
        this.unit = unit;
    }

    @Override // unnamed.TaskScheduler
    public final ScheduledFuture schedule(ActionWrapper actionWrapper) {
        int mode = this.mode;
        Runnable task = this.task;
        SchedulerProvider executor = this.executor;
        // Mode 0 uses a fixed rate with task variant 0: with delay 1 and period 5 seconds, runs
        // start at 1, 6 and 11. Any other mode uses a fixed delay with variant 2, so the period
        // counts from the end of each run; with 2-second runs, starts fall at 1, 8 and 15.
        switch (mode) {
            case 0 -> {
                return executor.scheduledExecutor.scheduleAtFixedRate(new ExecutorTask(executor, task, actionWrapper, 0), this.initialDelay, this.period, this.unit);
            }
            default -> {
                return executor.scheduledExecutor.scheduleWithFixedDelay(new ExecutorTask(executor, task, actionWrapper, 2), this.initialDelay, this.period, this.unit);
            }
        }
    }
}
