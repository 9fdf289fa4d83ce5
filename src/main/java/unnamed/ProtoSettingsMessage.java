/*
 * Message type in the protobuf-lite style: one registered DEFAULT_INSTANCE backs builders and
 * parsing, scalar fields record their presence in bitField, and two payload types share the value
 * slot with valueCase naming which one is held. Mutation goes through the static setters, which
 * write the given instance directly.
 */
package unnamed;

public final class ProtoSettingsMessage extends GeneratedMessageBase {

    private static final ProtoSettingsMessage DEFAULT_INSTANCE;

    private int bitField;
    private int level;
    private int mode;
    private ProtoHeader header;
    private Object value;
    private int valueCase = 0;

    /**
     * Builders start from the shared default instance, not from a fresh message.
     */
    public static ProtoSettingsBuilder newBuilder() {
        return (ProtoSettingsBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static ProtoSettingsMessage parseFrom(byte[] data) {
        return (ProtoSettingsMessage) parseFromBytes(DEFAULT_INSTANCE, data);
    }

    public ProtoPayloadB getPayload() {
        // Any case other than 7, including a held ProtoPayloadF, yields the default ProtoPayloadB
        // instead of null.
        return valueCase == 7 ? (ProtoPayloadB) value : ProtoPayloadB.getDefaultInstance();
    }

    public static void setPayloadB(ProtoSettingsMessage instance, ProtoPayloadB payloadB) {
        // Setting either payload replaces the other, since both use value and valueCase.
        instance.value = payloadB;
        instance.valueCase = 7;
    }

    public static void setPayloadF(ProtoSettingsMessage instance, ProtoPayloadF payloadF) {
        instance.value = payloadF;
        instance.valueCase = 6;
    }

    public static void setLevel(ProtoSettingsMessage instance, int level) {
        // Stored one below the argument: setLevel(x, 3) keeps 2. Bit 1 marks level as set.
        instance.level = level - 1;
        instance.bitField |= 1;
    }

    public static void setMode(ProtoSettingsMessage instance, ProtoMode mode) {
        // Keeps the enum's number rather than the enum and marks bit 4; setHeader marks bit 2.
        instance.mode = mode.number;
        instance.bitField |= 4;
    }

    public static void setHeader(ProtoSettingsMessage instance, ProtoHeader header) {
        instance.header = header;
        instance.bitField |= 2;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Codes are one-based: 1 answers the initialized check with 1, 3 builds the field table, 4
        // a new message, 5 a builder, 6 the default instance; any other code throws.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2: {
                Object[] fields = {
                        "", "", "", "", ProtoFieldDescriptor.PROTO_FIELD_ONE, "", ProtoMessage4.class,
                        "", ProtoFieldDescriptor.PROTO_FIELD_TWO, ProtoPayloadF.class, ProtoPayloadB.class
                };
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", fields);
            }
            case 3:
                return new ProtoSettingsMessage();
            case 4:
                return new ProtoSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        // Created and registered at class load so newBuilder, parseFrom and dynamicMethod all find
        // it.
        DEFAULT_INSTANCE = new ProtoSettingsMessage();
        GeneratedMessageBase.registerDefaultInstance(ProtoSettingsMessage.class, DEFAULT_INSTANCE);
    }
}
