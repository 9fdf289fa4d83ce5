/*
 * Protobuf-lite style message with two int fields and a single default instance that the static
 * block registers with the base class.
 */
package unnamed;

public final class ProtoValueType extends GeneratedMessageBase {
    private static final ProtoValueType DEFAULT_INSTANCE;
    private int flagsA;
    private int flagsB;

    static {
        ProtoValueType instance = new ProtoValueType();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(ProtoValueType.class, instance);
    }

    @Override
    public final Object dynamicMethod(int methodIndex) {
        // Index 1 yields the byte 1, 3 the raw message info for the default instance, 4 a new
        // instance, 5 a CallbackWrapper around the default, and 6 the default itself. Index 2 and
        // any other value reach throw null, which raises a NullPointerException.
        switch (methodIndex - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "",
                    ProtoFieldDescriptor.INSTANCE};
                ProtoValueType defaultInstance = ProtoValueType.DEFAULT_INSTANCE;
                return new RawMessageInfo2(defaultInstance, "", objects);
            case 3:
                return new ProtoValueType();
            case 4:
                return new CallbackWrapper(ProtoValueType.DEFAULT_INSTANCE);
            case 5:
                return ProtoValueType.DEFAULT_INSTANCE;
        }
        throw null;
    }
}
