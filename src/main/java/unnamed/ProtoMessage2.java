/*
 * Protobuf-lite style message holding mode, storageState and state ints plus bitField0, registered
 * as the default instance when the class loads. dispatchMethod answers numbered requests from
 * ControllerHost with an initialization flag, field metadata, a new instance, a builder, the
 * default instance or a lazily created parser. The getters map raw stored numbers to one-based
 * values and never return 0.
 */
package unnamed;

public final class ProtoMessage2 extends ControllerHost {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private int mode;
    private int storageState;
    private int state;

    static {
        ProtoMessage2 protoMessage2 = new ProtoMessage2();
        DEFAULT_INSTANCE = protoMessage2;
        ControllerHost.registerDefaultInstance(ProtoMessage2.class, protoMessage2);
    }

    @Override // unnamed.ControllerHost
    public final Object dispatchMethod(int method) {
        // Requests are numbered from 1: 1 gives byte 1, 3 the field metadata, 4 a new message, 5 a
        // builder, 6 the default instance and 7 the parser; 2 or any other value reaches throw
        // null, which raises a NullPointerException.
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index != 2) {
            if (index != 3) {
                if (index != 4) {
                    if (index != 5) {
                        if (index != 6) {
                            throw null;
                        }
                        // Double-checked locking on the volatile PARSER means only one parser is
                        // created, even when several threads make the first call at once.
                        MessageParser parser = PARSER;
                        if (parser == null) {
                            synchronized (ProtoMessage2.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new InstanceParser(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new ProtoMessage2Builder(DEFAULT_INSTANCE);
            }
            return new ProtoMessage2();
        }
        return new ServiceHandle(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.modeVerifier, "", EnumVerifiers.storageStateVerifier, "", EnumVerifiers.stateVerifier});
    }

    public final int getMode() {
        // A 0 from modeFromValue is reported as 1.
        int value = DrawableUtils.modeFromValue(this.mode);
        return value == 0 ? 1 : value;
    }

    public final int getStorageState() {
        // Raw 0, 1 and 2 map to 1, 2 and 3; any other raw value maps to 0, which is then reported
        // as 1, so raw 7 yields 1.
        int raw = this.storageState;
        int value = 2;
        if (raw == 0) {
            value = 1;
        } else if (raw == 2) {
            value = 3;
        } else if (raw != 1) {
            value = 0;
        }
        return value == 0 ? 1 : value;
    }

    public final int getState() {
        // Uses the same mapping as getStorageState, so raw 2 yields 3 and raw 9 yields 1.
        int raw = this.state;
        int value = 2;
        if (raw == 0) {
            value = 1;
        } else if (raw == 2) {
            value = 3;
        } else if (raw != 1) {
            value = 0;
        }
        return value == 0 ? 1 : value;
    }
}
