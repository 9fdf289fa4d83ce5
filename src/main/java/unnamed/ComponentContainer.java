/*
 * Looks up components by ClassPairKey. Implementers supply the three lookup methods, and the
 * default methods build on them. getInstance returns null when no provider is found, but getSet
 * calls get on the set provider with no null check.
 */
package unnamed;

import java.util.Set;

public interface ComponentContainer {

  default <T> T getInstance(ClassPairKey<T> key) {
    Provider2<T> provider = lookupProvider(key);
    if (provider == null) {
      return null;
    }
    return provider.get();
  }

  <T> LazyProvider<T> lookupDeferred(ClassPairKey<T> key);

  <T> Provider2<T> lookupProvider(ClassPairKey<T> key);

  <T> Provider2<Set<T>> lookupSetProvider(ClassPairKey<T> key);

  default <T> T getService(Class<T> iface) {
    return getInstance(ClassPairKey.of(iface));
  }

  default <T> Provider2<T> getProvider(Class<T> iface) {
    return lookupProvider(ClassPairKey.of(iface));
  }

  default <T> Set<T> getSet(ClassPairKey<T> key) {
    Provider2<Set<T>> provider = lookupSetProvider(key);
    return provider.get();
  }
}
