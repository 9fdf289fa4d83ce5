/*
 * Holds one static raw-typed ConcurrentHashMap, created at class load and shared process-wide.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ClassCache {

    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

}
