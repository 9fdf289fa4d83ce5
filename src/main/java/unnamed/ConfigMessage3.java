/*
 * A small message type with a registered shared default instance, a byte-array parse entry, and
 * read access to a version number and a name.
 */
package unnamed;

public final class ConfigMessage3 extends GeneratedMessageBase {
   private static final ConfigMessage3 DEFAULT_INSTANCE;
   // field names are referenced by the message schema
   private int zzd;
   /**
    * Defaults to an empty string, so getName on a fresh instance returns "" rather than null.
    */
   private String zzf = "";
   private int zze;

   static {
      ConfigMessage3 instance = new ConfigMessage3();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageBase.registerDefaultInstance(ConfigMessage3.class, instance);
   }

   /**
    * Parsing starts from the shared default instance, so the static block must already have
    * registered it.
    */
   public static ConfigMessage3 parseFrom(byte[] data) {
      return (ConfigMessage3) GeneratedMessageBase.parsePartialFrom(DEFAULT_INSTANCE, data);
   }

   /**
    * Dispatches on a 1-based method number: 1 yields byte 1, 3 the schema info, 4 a fresh
    * instance, 5 a wrapper around the default, and 6 the default itself. 2 and any other value
    * reach throw null, which raises a NullPointerException.
    */
   @Override
   public final Object dynamicMethod(int method) {
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     throw null;
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new CallbackWrapper(DEFAULT_INSTANCE);
               }
            } else {
               return new ConfigMessage3();
            }
         } else {
            Object[] objects = new Object[]{"", "", ""};
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
         }
      } else {
         return (byte) 1;
      }
   }

   public final int getVersion() {
      return this.zze;
   }

   public final String getName() {
      return this.zzf;
   }
}
