/*
 * Acts as a reusable bitmap lookup key: equality and hashing cover size and config, and release
 * hands the instance back to the pool given at construction.
 */
package unnamed;

import android.graphics.Bitmap;

public final class PooledBitmapKey implements ViewHelper {
    public final BitmapKeyPool pool;
    /**
     * Mutable, so changing size or config while the key sits in a hash map makes it unfindable.
     */
    public int size;
    public Bitmap.Config config;

    public PooledBitmapKey(final BitmapKeyPool pool) {
        this.pool = pool;
    }

    @Override
    public final void release() {
        this.pool.offer(this);
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof PooledBitmapKey) {
            final PooledBitmapKey pooledBitmapKey = (PooledBitmapKey) o;
            return this.size == pooledBitmapKey.size && DimensionUtils.bothNullOrEqual(this.config, pooledBitmapKey.config);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int size = this.size;
        final Bitmap.Config config = this.config;
        // Example: size 100 with a null config hashes to 3100.
        return size * 31 + ((config != null) ? config.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return BitmapSizeStrategy.bitmapString(this.size, this.config);
    }
}
