/*
 * Message type with a list of items, a version and presence bits, registered with LiteMessage
 * through a shared default instance; dynamicMethod maps integer codes to the objects the runtime
 * asks for: a marker byte, a description handle, new instances, builders, the default instance and
 * a lazily made parser.
 */
package unnamed;

public final class ProtoListMessage extends LiteMessage {
    private static final ProtoListMessage DEFAULT_INSTANCE = new ProtoListMessage();
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private MessageList items_;
    private int version_;

    static {
        LiteMessage.registerDefaultInstance(ProtoListMessage.class, DEFAULT_INSTANCE);
    }

    public ProtoListMessage() {
        // Items start as the shared empty list and version as 1 rather than 0.
        MessageList emptyList = ArrayMessageList.EMPTY;
        this.items_ = emptyList;
        this.version_ = 1;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Codes are shifted by one: e.g. method 7 gives i = 6 and the parser; code 2 and any
        // unknown code reach throw null, a NullPointerException.
        int i = method - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                throw null;
                            }
                            MessageParser parser = PARSER;
                            if (parser == null) {
                                synchronized (ProtoListMessage.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoListMessage();
            }
            return new ServiceHandle(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumFieldVerifier.INSTANCE, "", ProtoStringMessage.class});
        }
        return (byte) 1;
    }
}
