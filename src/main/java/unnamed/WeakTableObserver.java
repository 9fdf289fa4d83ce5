/*
 * Holds an invalidation observer only weakly and forwards collected key sets to it while it is
 * still reachable. Once the observer has been garbage-collected, the next collect call removes
 * this wrapper from the table cache and may schedule a refresh.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class WeakTableObserver extends KeyCollector {
    public final TableCache cache;
    public final WeakReference listenerRef;

    public WeakTableObserver(TableCache tableCache, InvalidationObserver invalidationObserver) {
        // Reuses the observer's keys, and fails at once when the observer is null.
        super(Objects.requireNonNull(invalidationObserver).keys);
        this.cache = tableCache;
        this.listenerRef = new WeakReference(invalidationObserver);
    }

    @Override
    public final void collect(Set set) {
        // A null set throws here, even when the observer is gone.
        set.getClass();
        KeyCollector listener = (KeyCollector) this.listenerRef.get();
        if (listener == null) {
            TableCache tableCache = this.cache;
            ReentrantLock reentrantLock = tableCache.lock;
            reentrantLock.lock();
            ProjectionSpec spec;
            try {
                // The removal happens under the cache lock; only the first call after collection
                // finds an entry, so later calls find nothing and return.
                spec = (ProjectionSpec) tableCache.entries.remove(this);
            } finally {
                reentrantLock.unlock();
            }
            if (spec != null) {
                StateMachineOwner stateMachineOwner = tableCache.owner;
                int[] columnIndexes = spec.columnIndexes;
                stateMachineOwner.getClass();
                columnIndexes.getClass();
                // A RefreshTask is scheduled only when the removed entry's columns are still
                // tracked.
                if (stateMachineOwner.tracker.isTracked(columnIndexes)) {
                    TaskScheduler.schedule(new RefreshTask(tableCache, null, 1));
                }
            }
            return;
        }
        listener.collect(set);
    }
}
