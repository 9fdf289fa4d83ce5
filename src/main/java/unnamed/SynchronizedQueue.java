/*
 * Object pool whose acquire and release run under one private lock, so calls through this class
 * never overlap across threads.
 */
package unnamed;

public final class SynchronizedQueue extends ArrayObjectPool {
    public final Object lock;

    public SynchronizedQueue(int capacity) {
        super(capacity);
        this.lock = new Object();
    }

    @Override
    public final boolean release(Object object) {
        // getClass() rejects null with NullPointerException before the lock is taken.
        object.getClass();
        synchronized (this.lock) {
            return super.release(object);
        }
    }

    @Override
    public final Object acquire() {
        synchronized (this.lock) {
            return super.acquire();
        }
    }
}
