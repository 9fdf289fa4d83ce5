/*
 * Groups process-wide statics: a lock object, an atomic counter starting at 0 and a volatile
 * FlagsContext instance.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public abstract class SharedState {

    public static final Object lock = new Object();

    static {
        new AtomicReference<>();
    }

    public static final AtomicInteger counter = new AtomicInteger();

    public static volatile FlagsContext instance;
}
