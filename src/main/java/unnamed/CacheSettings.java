/*
 * Holds a settings store, an enabled flag and a clock. cachedValue starts null and is volatile, so
 * a write is visible to other threads.
 */
package unnamed;

public final class CacheSettings {
  
  public final Clock clock;
  public final boolean enabled;
  public volatile String cachedValue = null;
  public final SettingsStore store;
  
  public CacheSettings(SettingsStore store, boolean enabled, Clock clock) {
    this.store = store;
    this.enabled = enabled;
    this.clock = clock;
  }


}
