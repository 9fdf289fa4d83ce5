/*
 * One static ConcurrentHashMap, shared by all callers, that supports concurrent updates without
 * external locks.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ResultCache {

    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

}
