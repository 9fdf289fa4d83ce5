/*
 * Holds a keyword filter's title, enabled, hidden and count values, with presence bits in bitField
 * (1 title, 2 enabled, 4 hidden, 8 count) read by the has methods. One default instance is built
 * and registered with ControllerHost when the class loads. dynamicMethod then serves that default,
 * fresh instances, a builder, a ServiceHandle and a lazily created shared parser, chosen by an
 * integer code.
 */
package unnamed;

public final class KeywordFilter extends ControllerHost {
  private static final KeywordFilter DEFAULT_INSTANCE;

  static {
    KeywordFilter kf = new KeywordFilter();
    DEFAULT_INSTANCE = kf;
    ControllerHost.registerDefaultInstance(KeywordFilter.class, kf);
  }

  private int bitField;

  private String title = "";

  private boolean enabled;

  private boolean hidden;

  private int count;

  public final String getTitle() {
    return this.title;
  }

  public final boolean hasEnabled() {
    return (this.bitField & 2) != 0;
  }

  public final boolean getEnabled() {
    return this.enabled;
  }

  public final boolean hasHidden() {
    return (this.bitField & 4) != 0;
  }

  public final boolean getHidden() {
    return this.hidden;
  }

  public final boolean hasCount() {
    return (this.bitField & 8) != 0;
  }

  public final int getCount() {
    return this.count;
  }

  public final void setTitle(String title) {
    // Throws NullPointerException for a null title before any state changes, so bit 1 is set only
    // alongside a non-null value.
    title.getClass();
    this.bitField |= 1;
    this.title = title;
  }

  @Override
  public final Object dynamicMethod(int method) {
    Object obj;
    // Codes map through method minus 1: code 1 gives byte 1, 3 a ServiceHandle over the default
    // instance, 4 a new instance, 5 a builder, 6 the default instance and 7 the parser. Any other
    // code reaches throw null, which throws NullPointerException.
    switch(method - 1) {
      case 0:
        obj = (byte) 1;
        break;
      case 2:
        obj = new ServiceHandle(KeywordFilter.DEFAULT_INSTANCE, "", new Object[] {
           "", "", "", "", ""
        });
        break;
      case 3:
        obj = new KeywordFilter();
        break;
      case 4:
        obj = new KeywordFilterBuilder(KeywordFilter.DEFAULT_INSTANCE);
        break;
      case 5:
        obj = KeywordFilter.DEFAULT_INSTANCE;
        break;
      case 6:
        Parser parser = KeywordFilter.PARSER;
        obj = parser;
        // Double-checked locking: the volatile field is read once without the lock, then checked
        // again under the class lock, so only one parser is ever stored.
        if (parser == null) {
          synchronized(KeywordFilter.class) {
            Parser parser2 = KeywordFilter.PARSER;
            obj = parser2;
            if (parser2 == null) {
              obj = new DefaultInstanceParser(KeywordFilter.DEFAULT_INSTANCE);
              KeywordFilter.PARSER = (Parser) obj;
            }
          }
        }
        break;
      default:
        throw null;
    }
    return obj;
  }

  private static volatile Parser PARSER;
}
