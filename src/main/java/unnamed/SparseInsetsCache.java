/*
 * Lazily creates one CachedEntry per int key in a SparseArray; later calls with the same key
 * return that same instance.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseInsetsCache {
    public SparseArray cache;
    public int size;

    public CachedEntry getOrCreate(final int n) {
        final SparseArray cache = this.cache;
        final CachedEntry entry = (CachedEntry)cache.get(n);
        if (entry != null) {
            return entry;
        }
        final CachedEntry created = new CachedEntry();
        cache.put(n, created);
        return created;
    }
}
