/*
 * Looks up service handles by class and reports whether a class is supported.
 */
package unnamed;

public interface ServiceRegistry {
   boolean supportsClass(Class serviceClass);
   ServiceHandle getService(Class serviceClass);
}
