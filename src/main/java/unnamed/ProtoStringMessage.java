/*
 * Message type with a string id, a long timestamp and presence bits, registered with LiteMessage
 * through its default instance; dynamicMethod hands out the same kinds of objects as
 * ProtoListMessage, which lists this class in its description array.
 */
package unnamed;

public final class ProtoStringMessage extends LiteMessage {
    private static final ProtoStringMessage DEFAULT_INSTANCE = new ProtoStringMessage();
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private long timestamp_;
    private String id_;

    static {
        LiteMessage.registerDefaultInstance(ProtoStringMessage.class, DEFAULT_INSTANCE);
    }

    public ProtoStringMessage() {
        // id_ starts empty rather than null; timestamp_ keeps the default 0.
        id_ = "";
    }

    @Override
    public final Object dynamicMethod(int method) {
        int i = method - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                throw null;
                            }
                            // Double-checked locking: PARSER is volatile, so a parser published
                            // inside the class lock is seen by other threads, and only one is ever
                            // created.
                            MessageParser parser = PARSER;
                            if (parser == null) {
                                synchronized (ProtoStringMessage.class) {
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
                return new ProtoStringMessage();
            }
            return new ServiceHandle(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        return (byte) 1;
    }
}
