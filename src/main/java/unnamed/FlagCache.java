/*
 * Resolves a flag value: a non-null caller value wins, then defaultValue when RingBufferOps has no
 * instance, then the cached value on the main thread. Off the main thread it first reloads the
 * caches of the entries in TaskFlags.registered under the shared static lock, then loads and
 * returns its own value afresh.
 */
package unnamed;

import java.util.List;

public final class FlagCache {

    public static final Object cacheLock = new Object();
    public final Object instanceLock;
    public final FlagLoader fallbackLoader;
    public final Object defaultValue;
    public final String key;
    /**
     * Null means unset and reads as defaultValue on the main thread; the refresh loop stores null
     * when a loader is absent or throws IllegalStateException.
     */
    public volatile Object cachedValue;

    public FlagCache(String key, Object defaultValue, FlagLoader fallbackLoader) {
        this.instanceLock = new Object();
        this.cachedValue = null;
        this.key = key;
        this.defaultValue = defaultValue;
        this.fallbackLoader = fallbackLoader;
    }

    public final Object getValue(Object obj) {
        synchronized (this.instanceLock) {
        }
        if (obj != null)
            return obj;
        if (RingBufferOps.instance == null)
            return this.defaultValue;
        synchronized (cacheLock) {
            if (ThreadChecks.isMainThread())
                return this.cachedValue == null ? this.defaultValue : this.cachedValue;
        }
        // A SecurityException from any loader ends the refresh early and leaves later entries'
        // caches as they were, but the direct load below still runs.
        try {
            for (FlagCache flagCache : (List<FlagCache>) TaskFlags.registered) {
                if (ThreadChecks.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object loaded = null;
                try {
                    FlagLoader loader = flagCache.fallbackLoader;
                    if (loader != null) {
                        loaded = loader.load();
                    }
                } catch (IllegalStateException ignored) {
                }
                synchronized (cacheLock) {
                    flagCache.cachedValue = loaded;
                }
            }
        } catch (SecurityException ignored) {
        }
        // The fresh result is returned even when null; only a thrown exception falls back to
        // defaultValue.
        FlagLoader loader = this.fallbackLoader;
        if (loader != null) {
            try {
                return loader.load();
            } catch (SecurityException | IllegalStateException ignored) {
            }
        }
        return this.defaultValue;
    }
}
