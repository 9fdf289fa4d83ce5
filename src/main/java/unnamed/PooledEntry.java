/*
 * Reusable record with first and last holder info and a length. It is drawn from a static pool of
 * size 20.
 */
package unnamed;

public final class PooledEntry {
    public ItemHolderInfo first;
    public ItemHolderInfo last;
    public int length;

    @SuppressWarnings("unchecked")
    public static final ArrayObjectPool POOL = new ArrayObjectPool(20);


    public static PooledEntry obtain() {
        final PooledEntry holder = (PooledEntry) POOL.acquire();
        // An empty pool yields null, so a new entry is made. obtain does not reset a pooled
        // entry's fields.
        return holder == null ? new PooledEntry() : holder;
    }

}
