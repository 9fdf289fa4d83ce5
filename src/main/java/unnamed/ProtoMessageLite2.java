/*
 * Protocol-buffers-lite style message with two sub-messages, a mode value and a presence field.
 * Its default instance is registered when the class loads. dynamicMethod answers the runtime's
 * per-message operations.
 */
package unnamed;

public final class ProtoMessageLite2 extends GeneratedMessageBase {
    private int bitField;
    private ProtoSubMessage primary;
    private ProtoSubMessage secondary;
    private int mode;
    private static final ProtoMessageLite2 DEFAULT_INSTANCE = new ProtoMessageLite2();

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoMessageLite2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int opt) {
        // The operation number is shifted down by one. This class has no parser case, so operation
        // 7 falls through and throws a NullPointerException, like any other unhandled number.
        switch (opt - 1) {
            case 5:
                return DEFAULT_INSTANCE;
            case 4:
                return new ProtoMessageLite2Builder(DEFAULT_INSTANCE);
            case 3:
                return new ProtoMessageLite2();
            case 2: {
                // The last array entry is the enum verifier that the runtime uses to check the
                // mode field.
                Object[] objects = {"", "", "", "", ProtoFieldDescriptor.enumVerifier};
                ProtoMessageLite2 md = DEFAULT_INSTANCE;
                return new RawMessageInfo2(md, "", objects);
            }
            case 0:
                return (byte) 1;
        }

        throw null;
    }
}
