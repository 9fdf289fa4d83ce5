/*
 * Implements the AtomicHelper swaps and compare-and-sets by locking the future object itself, so
 * each read-and-write pair is one step for other code that locks the same object. The getAndClear
 * methods swap in the EMPTY sentinel and return the old value.
 */
package unnamed;

public final class SynchronizedAtomicHelper extends AtomicHelper {

    @Override
    public final ExecutionListener getAndClearHead(FutureState future) {
        ExecutionListener listener = ExecutionListener.EMPTY;
        ExecutionListener previous;
        synchronized (future) {
            previous = future.listeners;
            // The write is skipped when EMPTY is already there; the caller then gets EMPTY back.
            if (previous != listener) {
                future.listeners = listener;
            }
        }
        return previous;
    }

    @Override
    public final WaiterNode getAndClearTail(FutureState future) {
        WaiterNode node = WaiterNode.EMPTY;
        WaiterNode previous;
        synchronized (future) {
            previous = future.waiters;
            if (previous != node) {
                future.waiters = node;
            }
        }
        return previous;
    }

    @Override
    public final void setNext(WaiterNode node, WaiterNode next) {
        node.next = next;
    }

    @Override
    public final void setThread(WaiterNode node, Thread thread) {
        node.thread = thread;
    }

    @Override
    public final boolean casHead(FutureState future, ExecutionListener expect, ExecutionListener update) {
        synchronized (future) {
            // Compares by reference, not by equals, and writes update only on a match.
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = update;
        }
        return true;
    }

    @Override
    public final boolean casValue(FutureBase future, Object expect, Object update) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }

            future.value = update;
        }
        return true;
    }

    @Override
    public final boolean casNext(FutureBase future, WaiterNode expect, WaiterNode update) {
        synchronized (future) {
            // Works on the future's waiters field.
            if (future.waiters != expect) {
                return false;
            }

            future.waiters = update;
        }
        return true;
    }
}
