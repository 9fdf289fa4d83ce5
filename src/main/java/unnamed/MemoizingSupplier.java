/*
 * Wraps a supplier so its value is computed once, on the first get, and then returned from the
 * field, with double-checked locking guarding the first call.
 */
package unnamed;

import java.io.Serializable;

public final class MemoizingSupplier implements Supplier3, Serializable {
    public final Supplier3 delegate;
    public final transient Object lock = new Object();
    public transient volatile boolean initialized;
    public transient Object value;

    public MemoizingSupplier(Supplier3 supplier) {
        // Throws NullPointerException at once for a null supplier.
        supplier.getClass();
        this.delegate = supplier;
    }

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this.lock) {
                if (!this.initialized) {
                    Object obj = this.delegate.get();
                    // value is written before the volatile initialized flag, so any thread that
                    // sees the flag true also sees the value; a null result is cached like any
                    // other.
                    this.value = obj;
                    this.initialized = true;
                    return obj;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object valueOf;
        StringBuilder sb = new StringBuilder("Suppliers.memoize(");
        if (this.initialized) {
            // After a get returning "abc", toString gives "Suppliers.memoize(<supplier that
            // returned abc>)".
            StringBuilder sb2 = new StringBuilder("<supplier that returned ");
            sb2.append(this.value);
            sb2.append(">");
            valueOf = sb2.toString();
        } else {
            valueOf = this.delegate;
        }
        sb.append(valueOf);
        sb.append(")");
        return sb.toString();
    }
}
