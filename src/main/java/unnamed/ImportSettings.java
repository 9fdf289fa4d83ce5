/*
 * Protobuf-lite message with a repeated items list, a bit field, an enabled flag and a string
 * value, of which only value has a getter. A default instance is registered in the static block.
 * dynamicMethod answers the runtime's requests by integer code.
 */
package unnamed;

public final class ImportSettings extends GeneratedMessageLite {

  private ProtobufList items = ProtobufArrayList.EMPTY_LIST;
  private int bitField;
  private boolean enabled;
  private String value = "";

  public final String getValue() {
    return value;
  }

  private static final ImportSettings DEFAULT_INSTANCE = new ImportSettings();

  static {
    GeneratedMessageLite.registerDefaultInstance(ImportSettings.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(int i) {
    int i2 = i - 1;
    if (i2 != 0) {
      if (i2 != 2) {
        if (i2 != 3) {
          if (i2 != 4) {
            if (i2 != 5) {
              if (i2 != 6) {
                throw null;
              }
              Parser parser = PARSER;
              // Double-checked locking on the volatile PARSER creates the parser once, even when
              // threads race.
              if (parser == null) {
                synchronized (ImportSettings.class) {
                  Parser parser2 = PARSER;
                  parser = parser2;
                  if (parser2 == null) {
                    parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    PARSER = parser;
                  }
                }
              }
              return parser;
            }
            return DEFAULT_INSTANCE;
          }
          return new ImportSettingsBuilder(DEFAULT_INSTANCE);
        }
        return new ImportSettings();
      }
      return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ImportSettingsItem.class, ""});
    }
    return (byte) 1;
  }

  private static volatile Parser PARSER;
}
