/*
 * Message type with one shared default instance, registered with GeneratedMessageBase when the
 * class loads; dynamicMethod answers numbered requests with a byte flag, a message-info object, a
 * fresh instance, a wrapper around the default, or the default itself.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessageBase {

    @Override
    public final Object dynamicMethod(int method) {
        // The code is shifted down by one, so method 1 reaches case 0 and returns the byte 1,
        // method 4 builds a new ConfigMessage and method 6 returns DEFAULT_INSTANCE.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ConfigMessage();
            case 4:
                return new CallbackWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private int bitField0_;
    private int value;
    private TailableList elements = TailableArrayList.EMPTY;
    private String name = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

}
