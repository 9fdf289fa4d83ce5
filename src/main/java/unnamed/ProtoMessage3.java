/*
 * A small message with flags, label and id fields, registered as its class's default instance on
 * load, which parseFrom uses as the template for decoding bytes.
 */
package unnamed;

public final class ProtoMessage3 extends GeneratedMessageBase {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private int flags_;
    private String label_ = "";
    private String id_ = "";

    static {
        ProtoMessage3 protoMessage3 = new ProtoMessage3();
        DEFAULT_INSTANCE = protoMessage3;
        GeneratedMessageBase.registerDefault(ProtoMessage3.class, protoMessage3);
    }

    public static ProtoMessage3 parseFrom(byte[] bArr) {
        ProtoMessage3 protoMessage3 = DEFAULT_INSTANCE;
        return (ProtoMessage3) GeneratedMessageBase.parsePartialFrom(protoMessage3, bArr);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Dispatch by i: 1 gives the byte 1, 3 the schema info, 4 a new message, 5 a builder and 6
        // the default instance; 7 and every other value throw NullPointerException, as no parser
        // is kept here.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoMessage3Builder(DEFAULT_INSTANCE);
                }
                return new ProtoMessage3();
            }
            Object[] objArr = {"", "", ""};
            ProtoMessage3 protoMessage3 = DEFAULT_INSTANCE;
            return new RawMessageInfo2(protoMessage3, "", objArr);
        }
        return (byte) 1;
    }
}
