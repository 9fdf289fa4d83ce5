package unnamed;

import java.util.function.Supplier;

/** A value worked out once, on the first get, and kept (AppHelpers2's cached hardware bitmap check). */
public final class ColorSpec {
    private Supplier<?> source;
    private Object value;

    public ColorSpec(Supplier<?> source) {
        this.source = source;
    }

    public synchronized Object get() {
        if (source != null) {
            value = source.get();
            source = null;
        }
        return value;
    }
}
