package unnamed;

/**
 * Owns a Cancellable completion source and forwards result and exception calls to it. The
 * one-argument constructor also registers a listener on the given task's target, run on the direct
 * executor, that feeds back into this helper.
 */
public final class TaskCompletionHelper {
    public final Cancellable taskSource;

    public TaskCompletionHelper() {
        this.taskSource = new Cancellable();
    }

    public TaskCompletionHelper(CancelSignal task) {
        this.taskSource = new Cancellable();
        WindowCallback callback = new WindowCallback(this);
        WindowCallback wrapper = new WindowCallback(task, callback);
        ((Cancellable) task.target).addOnCompleteListener(CallbackExecutors.direct, wrapper);
    }

    public final void setResult(Object result) {
        this.taskSource.setResult(result);
    }

    public final void setException(Exception exception) {
        this.taskSource.setException(exception);
    }

    /**
     * Returns false without changing anything if the task already finished. A null exception is
     * rejected before the lock is taken.
     */
    public final boolean trySetException(Exception exception) {
        Cancellable task = this.taskSource;

        task.getClass();
        GmsInitializer.checkNotNull("Exception must not be null", exception);
        synchronized (task.lock) {
            if (task.complete) {
                return false;
            }
            // Marking the task complete under the lock means only one caller can set the outcome.
            task.complete = true;
            task.exception = exception;
        }
        // Listeners are notified after the lock is released, so their callbacks don't run while
        // the lock is held.
        task.listenerQueue.flush(task);
        return true;
    }

    public final void trySetResult(Object result) {
        this.taskSource.trySetResult(result);
    }
}
