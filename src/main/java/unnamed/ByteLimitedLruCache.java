/*
 * Caches values in an access-ordered LinkedHashMap, charges each value a size from sizeOf, and
 * evicts least recently used entries while the running total exceeds maxSize. All public
 * operations lock on the cache instance. entryRemoved is called for each evicted value, each value
 * replaced by an unequal one, and each value refused for being too large; subclasses override
 * sizeOf and entryRemoved to weigh and release values.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ByteLimitedLruCache {

    /**
     * Each value is stored together with the size it was charged, so removal subtracts exactly
     * what was added even if sizeOf would now answer differently.
     */
    public final LinkedHashMap<Object, ObjectIntPair<Object>> map;
    public final long maxSize;
    public long currentSize;

    public ByteLimitedLruCache(long maxSize) {
        // The third argument true orders iteration by access, so a get moves the entry to the end
        // and the first entry is the least recently used.
        this.map = new LinkedHashMap<>(100, 0.75F, true);
        this.maxSize = maxSize;
    }

    public final Object get(Object key) {
        synchronized (this) {
            ObjectIntPair<Object> objectIntPair = this.map.get(key);

            Object obj = objectIntPair != null ? objectIntPair.value : null;
            return obj;
        }
    }

    /**
     * With the default weight of 1, maxSize acts as a count of entries.
     */
    public int sizeOf(Object value) {
        return 1;
    }

    public void entryRemoved(Object key, Object value) {
    }

    public final Object put(Object key, Object value) {
        synchronized (this) {
            Object previousValue = null;
            int sizeOf = sizeOf(value);
            // A value whose size is not strictly below maxSize is never stored; with maxSize 10 a
            // value of size 10 goes straight to entryRemoved, put returns null, and any existing
            // entry for the key is left untouched.
            if (sizeOf < this.maxSize) {
                if (value != null) {
                    this.currentSize += (long) sizeOf;
                }
                ObjectIntPair<Object> objectIntPair = this.map.put(key, value == null ? null : new ObjectIntPair<>(value, sizeOf));
                if (objectIntPair != null) {
                    // The replaced entry's recorded size is taken back; if one key is put with
                    // size 3 and then with size 5, the total rises by 2 overall.
                    this.currentSize -= (long) objectIntPair.index;
                    if (!objectIntPair.value.equals(value)) {
                        entryRemoved(key, objectIntPair.value);
                    }
                }
                // Trimming runs after the new entry is inserted, and since that entry is now the
                // most recently used, older entries are evicted first.
                trimToSize(this.maxSize);
                if (objectIntPair != null) {
                    previousValue = objectIntPair.value;
                }
                return previousValue;
            }
            entryRemoved(key, value);
            return null;
        }
    }

    public final void trimToSize(long maxSize) {
        synchronized (this) {
            while (this.currentSize > maxSize) {
                // The map is access-ordered, so the first entry is the least recently used one
                Iterator<Map.Entry<Object, ObjectIntPair<Object>>> iterator = this.map.entrySet().iterator();

                Map.Entry<Object, ObjectIntPair<Object>> iEntry =  iterator.next();
                ObjectIntPair<Object> objectIntPair = iEntry.getValue();
                this.currentSize -= (long) objectIntPair.index;
                Object key = iEntry.getKey();
                // The entry is removed through the iterator before entryRemoved runs, so the
                // callback sees the map without it.
                iterator.remove();
                entryRemoved(key, objectIntPair.value);
            }
        }
    }
}
