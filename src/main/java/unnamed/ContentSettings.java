/*
 * Settings record with a version, a title style, a body style and an enabled flag. Each setter
 * also sets a bit in bitFlags, and the has methods test that bit. dynamicMethod dispatches
 * numbered requests, returning the shared default instance, a new instance, a builder or a lazily
 * made parser. The default instance is created and registered with ControllerHost when the class
 * loads.
 */
package unnamed;

public final class ContentSettings extends ControllerHost {
  private int bitFlags;
  private boolean enabled;

  private PlayerController titleStyle_;

  private PlayerController bodyStyle_;

  private int version;

  @Override
  public final Object dynamicMethod(int method) {
    // Requests are shifted down by one, so method 1 maps to case 0. Method 2 and any number
    // outside 1 to 7 reach throw null, which raises a NullPointerException.
    switch (method - 1) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
        Object[] objects = {"", "", "", "", ""};
        String info = "";
        return new ServiceHandle(
            DEFAULT_INSTANCE,
            info,
            objects);
      }
      case 3: {
        return new ContentSettings();
      }
      case 4: {
        return new DelegatingWrapper(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // Lazily initializing the parser
        Parser parser = PARSER;
        if (parser == null) {
          // The second read under the lock keeps two threads from each creating a parser. PARSER
          // is volatile, so the finished parser is visible to every thread.
          synchronized (ContentSettings.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  PARSER = new ReflectionParser(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
    }
    throw null;
  }


  public final PlayerController getTitleStyle() {
    // When unset, the getter returns the shared default instance instead of null, so presence must
    // be checked through bitFlags.
    return titleStyle_ == null ? PlayerController.getDefaultInstance() : titleStyle_;
  }

  public final boolean hasBodyStyle() {
    return ((bitFlags & 0x00000004) != 0);
  }

  public final PlayerController getBodyStyle() {
    return bodyStyle_ == null ? PlayerController.getDefaultInstance() : bodyStyle_;
  }

  private static volatile Parser PARSER;

  public static DelegatingWrapper newBuilder() {
    return (DelegatingWrapper) DEFAULT_INSTANCE.newMutableInstance();
  }

  public final boolean hasVersion() {
    return ((bitFlags & 0x00000001) != 0);
  }

  public final int getVersion() {
    return version;
  }

  public final void setVersion(int value) {
    // The bit is set even for 0, so hasVersion is true after setVersion(0).
    bitFlags |= 0x00000001;
    this.version = value;
  }

  public final void setTitleStyle(PlayerController value) {
    titleStyle_ = value;
    bitFlags |= 0x00000002;
  }

  public final void setBodyStyle(PlayerController value) {
    bodyStyle_ = value;
    bitFlags |= 0x00000004;
  }

  public final boolean hasEnabled() {
    return ((bitFlags & 0x00000008) != 0);
  }

  public final boolean getEnabled() {
    return enabled;
  }

  public final void setEnabled(boolean value) {
    bitFlags |= 0x00000008;
    this.enabled = value;
  }

  private static final ContentSettings DEFAULT_INSTANCE;
  static {
    // Being static, this runs once when the class loads, so DEFAULT_INSTANCE exists before any
    // request can return it.
    DEFAULT_INSTANCE = new ContentSettings();
    ControllerHost.registerDefaultInstance(ContentSettings.class, DEFAULT_INSTANCE);
  }


}
