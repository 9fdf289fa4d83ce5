/*
 * Counts, under one lock, how many holders each index in a fixed range has. acquire and release
 * set the changed flag when an index goes from 0 to 1 or from 1 to 0. Both return false only when
 * no such step happened and neither changed nor pending is already set. Otherwise they return
 * true.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class ReferenceCounter
{
    public volatile boolean changed;
    public final long[] counts;
    public final ReentrantLock lock;
    public volatile boolean pending;
    public final boolean[] snapshot;
    public final ReentrantLock writeLock;
    
    public ReferenceCounter(final int n) {
        this.lock = new ReentrantLock();
        // Holds one counter per index from 0 to n-1. An index outside that range throws
        // ArrayIndexOutOfBoundsException, and the finally block still unlocks.
        this.counts = new long[n];
        this.snapshot = new boolean[n];
        this.writeLock = new ReentrantLock();
    }
    
    public final boolean acquire(final int[] array) {
        this.lock.lock();
        try {
            boolean b = false;
            for (final int n : array) {
                final long[] counts = this.counts;
                final long n2 = counts[n];
                counts[n] = 1L + n2;
                // A previous value of 0 means this is the first holder. Duplicates count
                // separately: acquire([2,2]) from 0 leaves counts[2] at 2, and only the first step
                // sets changed.
                if (n2 == 0L) {
                    this.changed = true;
                    b = true;
                }
            }
            boolean b2 = b;
            if (!b) {
                if (this.changed) {
                    b2 = b;
                }
                else {
                    b2 = b;
                    if (!this.pending) {
                        return false;
                    }
                }
            }
            // Every path that reaches here returns true.
            return b2 || true;
        }
        finally {
            this.lock.unlock();
        }
    }
    
    public final boolean release(final int[] array) {
        this.lock.lock();
        try {
            int i = 0;
            boolean b = false;
            while (i < array.length) {
                final long[] counts = this.counts;
                final int n = array[i];
                final long n2 = counts[n];
                counts[n] = -1L + n2;
                boolean b2 = b;
                // A previous value of 1 means the last holder left. Releasing an index whose count
                // is 0 makes it -1 without setting changed.
                if (n2 == 1L) {
                    this.changed = true;
                    b2 = true;
                }
                ++i;
                b = b2;
            }
            boolean b3 = b;
            if (!b) {
                if (this.changed) {
                    b3 = b;
                }
                else {
                    b3 = b;
                    if (!this.pending) {
                        return false;
                    }
                }
            }
            return b3 || true;
        }
        finally {
            this.lock.unlock();
        }
    }
}
