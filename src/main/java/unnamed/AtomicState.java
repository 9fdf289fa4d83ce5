/*
 * Pairs an initialized flag with a reference counter, both atomic so threads can update them
 * without locking; POOL is a shared StateFactory.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicState {
    public static final StateFactory POOL = new StateFactory(2);
    public final AtomicBoolean initialized;
    public final AtomicInteger refCount;

    public AtomicState() {
        this.initialized = new AtomicBoolean();
        this.refCount = new AtomicInteger();
    }
}
