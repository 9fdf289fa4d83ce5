/*
 * A Runnable that, when run, does not run its task directly. It hands the task and callback,
 * wrapped in a RunnableCallbackWrapper, to the scheduler's executor, so the work happens on that
 * executor.
 */
package unnamed;

public final class ExecutorTask implements Runnable {
    public final int mode;
    public final SchedulerProvider handler;
    public final Runnable task;
    public final ActionWrapper callback;

    public ExecutorTask(SchedulerProvider schedulerProvider, Runnable runnable, ActionWrapper actionWrapper, int i) {
        this.mode = i;
        this.handler = schedulerProvider;
        this.task = runnable;
        this.callback = actionWrapper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        ActionWrapper actionWrapper = this.callback;
        Runnable runnable = this.task;
        SchedulerProvider schedulerProvider = this.handler;
        // The mode is remapped before it reaches the wrapper: 0 stays 0, 1 becomes 2, and any
        // other value becomes 1. For example, mode 5 creates a wrapper of kind 1.
        switch (i) {
            case 0:
                schedulerProvider.executor.execute(new RunnableCallbackWrapper(runnable, actionWrapper, 0));
                break;
            case 1:
                schedulerProvider.executor.execute(new RunnableCallbackWrapper(runnable, actionWrapper, 2));
                break;
            default:
                schedulerProvider.executor.execute(new RunnableCallbackWrapper(runnable, actionWrapper, 1));
                break;
        }
    }
}
