/*
 * Keeps a shared, initially empty registry. clearRegistry runs while locked on the class and
 * clears the registry only when it holds no values. Otherwise it throws NullPointerException if
 * the first value is null and ClassCastException if it is not.
 */
package unnamed;

import java.util.Iterator;

public abstract class CacheRegistry {
    public static final ArrayMap registry = new ArrayMap(0);

    public static synchronized void clearRegistry() {
        ArrayMap map = (ArrayMap) registry;
        Iterator iterator = ((ValueCollection) map.values()).iterator();

        if (!iterator.hasNext()) {
            map.clear();
        } else {
            Object entry = iterator.next();

            if (entry == null) {
                throw null;
            }
            throw new ClassCastException();
        }
    }
}
