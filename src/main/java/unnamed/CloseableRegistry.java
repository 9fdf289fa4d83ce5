/*
 * Holds a volatile closed flag, a lock object, an insertion-ordered map and an insertion-ordered
 * key set, plus a static close helper.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableRegistry {
    public volatile boolean closed;
    public final AppNotifier lock = new AppNotifier(23);

    public final LinkedHashMap entries = new LinkedHashMap();

    public final LinkedHashSet keys = new LinkedHashSet();

    /**
     * A null argument is skipped, and any Exception from closing goes to ExceptionUtils.handle
     * instead of propagating.
     */
    public static void closeQuietly(AutoCloseable autoCloseable) {
        if (autoCloseable != null) {
            try {
                ExceptionFactory.close(autoCloseable);
            } catch (Exception e) {
                ExceptionUtils.handle(e);
            }
        }
    }
}
