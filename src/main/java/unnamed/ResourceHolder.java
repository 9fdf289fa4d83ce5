/*
 * Groups several stores and references, but closing it closes only the EventDatabase obtained from
 * connectionRef and leaves every other field untouched.
 */
package unnamed;

import java.io.Closeable;

public final class ResourceHolder implements Closeable {
    public Supplier2 primaryStore;
    public MultiTypeHolder2 lock;
    public Supplier2 secondaryStore;
    public ActionWrapper logger;
    public Supplier2 connectionRef;
    public Supplier2 fallbackRef;

    @Override
    public final void close() {
        ((EventDatabase) this.connectionRef.get()).close();
    }
}
