/*
 * Builds three string settings once, in the static initializer, all on the default registry's
 * source cast to FlagSource and each keyed by its own id.
 */
package unnamed;

public final class ExperimentFlags {
   public static final StringSetting FLAG_ONE;
   public static final StringSetting FLAG_TWO;
   public static final StringSetting FLAG_THREE;

   static {
      FlagSource source = (FlagSource) FlagRegistry.DEFAULT.source;
      FLAG_ONE = new StringSetting("45761323", source, "");
      FLAG_TWO = new StringSetting("45762029", source, "");
      FLAG_THREE = new StringSetting("45762030", source, "");
   }
}
