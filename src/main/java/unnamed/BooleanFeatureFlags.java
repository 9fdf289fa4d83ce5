/*
 * Exposes one boolean flag from FlagRegistry.DEFAULT that defaults to false.
 */
package unnamed;

public final class BooleanFeatureFlags {
   public static final BooleanSetting ENABLED_FLAG = FlagRegistry.DEFAULT.booleanFlag("45759152", false);
}
