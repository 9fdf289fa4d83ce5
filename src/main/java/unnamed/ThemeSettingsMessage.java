/*
 * Message type with a revision number and four string fields; a static block registers its shared
 * default instance. dynamicMethod answers framework requests by number, returning an
 * initialization flag, schema info, a new instance, a LiteParser, the default instance, or a
 * parser created once on first request.
 */
package unnamed;

public final class ThemeSettingsMessage extends ControllerHost {
    private static volatile MessageParser PARSER;
    private static final ThemeSettingsMessage DEFAULT_INSTANCE = new ThemeSettingsMessage();
    private int bitField0;
    private int revision;
    private String label = "";
    private String description = "";
    private String title = "";
    private String tag = "";

    static {
        ControllerHost.registerDefaultInstance(ThemeSettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static ThemeSettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Requests are numbered from 1, so subtracting 1 maps request 1 to case 0. Request 2 (case
        // 1) and any request above 7 fall to the default, which throws NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] fieldNames = {"", "", "", "", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", fieldNames);
            }
            case 3:
                return new ThemeSettingsMessage();
            case 4:
                return new LiteParser(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking on the volatile PARSER field creates the parser once, and
                // later calls read it without taking the lock.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ThemeSettingsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }

    public final int getRevision() {
        return this.revision;
    }

    public final String getTag() {
        return this.tag;
    }
}
