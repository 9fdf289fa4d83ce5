/*
 * Future that runs a Callable through a Scheduler2 held in a volatile field and drops that
 * reference once run or cancel finishes. While the field is set, pendingDescription reports the
 * Scheduler2; after that it falls back to the superclass.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.locks.LockSupport;

public final class CancellableFutureTask extends AbstractCancellableFuture implements RunnableFuture {

    /**
     * Becomes null after run or cancel, so a later run finds nothing to execute.
     */
    public volatile Scheduler2 task;

    public CancellableFutureTask(Callable callable) {
        task = new Scheduler2(this, callable);
    }

    @Override
    public final void run() {
        Scheduler2 task = this.task;
        if (task != null) {
            task.run();
        }
        this.task = null;
    }

    @Override
    public final String pendingDescription() {
        Scheduler2 task = this.task;
        if (task != null) {
            return "task=[" + task + "]";
        }
        return super.pendingDescription();
    }

    // Interrupts the thread running the task when an interrupt was requested
    @Override
    public final void cancel() {
        Scheduler2 current;
        if (interruptRequested() && (current = this.task) != null) {
            Runnable parked = Scheduler2.PARKED;
            Runnable done = Scheduler2.DONE;
            // The Scheduler2's value is treated as the running thread only when it is a Thread;
            // any other value means no thread is interrupted.
            Runnable runner = (Runnable) current.get();
            if (runner instanceof Thread) {
                OwnedRunnable ownedRunnable = new OwnedRunnable(current);
                ownedRunnable.setOwner(Thread.currentThread());
                // Swapping in an OwnedRunnable owned by the cancelling thread claims the
                // interrupt. If compareAndSet fails, the value changed first and no interrupt is
                // sent.
                if (current.compareAndSet(runner, ownedRunnable)) {
                    try {
                        ((Thread) runner).interrupt();
                    } finally {
                        // The value becomes DONE after the interrupt. If the previous value was
                        // PARKED, the runner is blocked in LockSupport.park and is woken so it
                        // sees the change.
                        if (((Runnable) current.getAndSet(done)) == parked) {
                            LockSupport.unpark((Thread) runner);
                        }
                    }
                }
            }
        }
        this.task = null;
    }

    public CancellableFutureTask() {}
}
