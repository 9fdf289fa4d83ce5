/*
 * Reads the default channel buffer size from a system property once, when the class loads.
 */
package unnamed;

public final class ChannelDefaults {
   public static final ChannelDefaults INSTANCE = new ChannelDefaults();

   /**
    * The arguments give 64 as default and 1 and 2147483646 as limits.
    */
   public static final int DEFAULT_BUFFER = (int)ViewModelUtils.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64L, 1L, 2147483646L);
}
