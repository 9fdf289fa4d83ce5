/*
 * A settings message with a shared default instance, builder access and a lazily created parser.
 * Presence bits for the name and the pinned flag are kept in zzb.
 */
package unnamed;

public final class SettingsProto3 extends ControllerHost {
   private static volatile Parser PARSER;
   private static final SettingsProto3 DEFAULT_INSTANCE;
   // field names are referenced by the message schema
   private int zzb;
   private boolean zzh;
   private int zze;
   private String zzf = "";
   private boolean zzj;
   private NestedSettings zzg;
   private boolean zzi;

   static {
      SettingsProto3 instance = new SettingsProto3();
      DEFAULT_INSTANCE = instance;
      ControllerHost.registerDefaultInstance(SettingsProto3.class, instance);
   }

   public static SettingsBuilder newBuilder() {
      return (SettingsBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   /**
    * Sets presence bit 2 before storing, so hasName turns true even for an empty value; for
    * example, zzb 0 becomes 2.
    */
   public final void setName(String name) {
      this.zzb |= 2;
      this.zzf = name;
   }

   /**
    * Dispatches on a 1-based method number: 1 gives byte 1, 3 the schema info, 4 a new message, 5
    * a builder, 6 the default and 7 the parser. 2 and anything else throw.
    */
   @Override
   public final Object dynamicMethod(int method) {
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     if (index != 6) {
                        throw null;
                     } else {
                        // Double-checked locking: the volatile field is read once without the lock
                        // and again inside it, so only one parser is created even if two threads
                        // race.
                        Parser parser = PARSER;
                        if (parser == null) {
                           synchronized (SettingsProto3.class) {
                              parser = PARSER;
                              if (parser == null) {
                                 parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                 PARSER = parser;
                              }
                           }
                        }

                        return parser;
                     }
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new SettingsBuilder(DEFAULT_INSTANCE);
               }
            } else {
               return new SettingsProto3();
            }
         } else {
            Object[] objects = new Object[]{"", "", "", "", "", "", ""};
            return new ServiceHandle(DEFAULT_INSTANCE,
               "",
               objects);
         }
      } else {
         return (byte) 1;
      }
   }

   public final boolean hasName() {
      return (this.zzb & 2) != 0;
   }

   public final int getId() {
      return this.zze;
   }

   public final String getName() {
      return this.zzf;
   }

   public final NestedSettings getSubmessage() {
      // An unset submessage is reported as the default instance rather than as the null field.
      NestedSettings submessage = this.zzg;
      if (submessage == null) {
         submessage = NestedSettings.getDefaultInstance();
      }

      return submessage;
   }

   public final boolean getEnabledFlag() {
      return this.zzh;
   }

   public final boolean getVisibleFlag() {
      return this.zzi;
   }

   /**
    * Bit 32 of zzb marks the pinned flag as present, because getPinnedFlag alone cannot tell false
    * from unset.
    */
   public final boolean hasPinnedFlag() {
      boolean set;
      if ((this.zzb & 32) != 0) {
         set = true;
      } else {
         set = false;
      }

      return set;
   }

   public final boolean getPinnedFlag() {
      return this.zzj;
   }
}
