/*
 * Holds one shared weak-keyed map whose entries vanish once their keys are garbage-collected.
 */
package unnamed;

import java.util.WeakHashMap;

public final class WeakObjectCache {
    public static final WeakHashMap<Object, Object> cache;
    public static final WeakObjectCache INSTANCE;

    static {
        INSTANCE = new WeakObjectCache();
        cache = new WeakHashMap();
    }
}
