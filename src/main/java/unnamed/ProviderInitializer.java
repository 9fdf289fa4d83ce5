/*
 * Loading this class runs ProviderLoader.initialize once, during class initialization.
 */
package unnamed;

public final class ProviderInitializer implements ModuleInitializer {
   static {
      ProviderLoader.initialize();
   }
}
