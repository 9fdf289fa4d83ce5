/*
 * Schedules one delayed refresh across all instances. The first call to schedule submits a
 * RescheduleRunnable on the provider's executor after the interval. The static scheduled flag,
 * guarded by the class lock, makes every later call return at once.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class RefreshScheduler implements RequestSpec {

    public final Supplier3 provider;

    public final int intervalMinutes;

    public static boolean scheduled;

    public RefreshScheduler(Supplier3 provider) {
        this.provider = provider;

        // Math.max(5, 10) always yields 10, so the delay is ten minutes.
        this.intervalMinutes = Math.max(5, 10);
    }

    @Override
    public final void schedule() {
        synchronized (RefreshScheduler.class) {
            if (scheduled) {
                return;
            }

            RefreshTask taskToSchedule = new RefreshTask(this);
            long delay = this.intervalMinutes;
            TimeUnit unit = TimeUnit.MINUTES;

            ScheduledExecutorWrapper executor = (ScheduledExecutorWrapper) this.provider
                    .get();
            RescheduleRunnable actualTask = new RescheduleRunnable(this, taskToSchedule, executor, delay);

            executor.getClass();
            CancellableFutureTask futureTask = new CancellableFutureTask(Executors.callable(actualTask, null));
            ScheduledFuture<?> scheduledFuture = executor.scheduler.schedule(futureTask, delay, unit);
            ScheduledTaskFuture scheduledTask = new ScheduledTaskFuture(futureTask, scheduledFuture);

            scheduledTask.addListener(new FutureCallbackRunnable(scheduledTask, 7), DirectExecutor.INSTANCE);
            // The flag is set only after scheduling returns; if an earlier step throws, a later
            // call can try again.
            scheduled = true;
        }
    }

}
