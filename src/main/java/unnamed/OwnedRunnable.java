/*
 * Runnable that can record an owner thread through AbstractOwnableSynchronizer and takes its
 * string form from a scheduler delegate.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnedRunnable extends AbstractOwnableSynchronizer implements Runnable {
    public final Scheduler2 delegate;

    public OwnedRunnable(Scheduler2 scheduler2) {
        this.delegate = scheduler2;
    }

    public final void setOwner(Thread thread) {
        // Only records the thread for getExclusiveOwnerThread; no locking takes place.
        setExclusiveOwnerThread(thread);
    }

    @Override
    public final void run() {
    }

    @Override
    public final String toString() {
        return delegate.toString();
    }
}
