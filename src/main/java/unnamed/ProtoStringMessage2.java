/*
 * Message type whose single default instance is created and registered when the class loads. It
 * holds two string fields defaulting to empty, a ProtoConfig field and a bitField. dispatch
 * answers runtime requests by code, returning instances, a builder, message info or one lazily
 * created shared parser.
 */
package unnamed;

public final class ProtoStringMessage2 extends ControllerHost {
  private static volatile Parser defaultInstanceParser;
  private static final ProtoStringMessage2 DEFAULT_INSTANCE;
  static {
    ProtoStringMessage2 defaultInstance = new ProtoStringMessage2();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(
        ProtoStringMessage2.class,
        defaultInstance);
  }

  private int bitField;
  private String name_ = "";
  private String label_ = "";
  private ProtoConfig config_;

  // Dispatches on the method code; unknown codes throw.
  @Override
  public final Object dispatch(int method) {
    // Codes are shifted down by one: 1 gives byte 1, 3 gives message info, 4 a new instance, 5 a
    // builder over the default, 6 the default and 7 the parser. Code 2 and every other code fall
    // through to the throwing default.
    switch (method - 1) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
        Object[] objects = new Object[] {"", "", "", ""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3: {
        return new ProtoStringMessage2();
      }
      case 4: {
        return new ProtoStringMessage2Builder(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // The volatile field lets threads skip the lock once a parser exists. The second read
        // inside the lock stops two racing threads from each creating one.
        Parser parser = defaultInstanceParser;
        if (parser == null) {
          synchronized (ProtoStringMessage2.class) {
            parser = defaultInstanceParser;
            if (parser == null) {
              parser = new RawParser(DEFAULT_INSTANCE);
              defaultInstanceParser = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw null;
    }
  }
}
