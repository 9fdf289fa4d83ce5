/*
 * A message type with no declared fields that keeps one shared default instance, registers it with
 * ControllerHost while the class loads, and answers the base class's operation requests through
 * dynamicMethod.
 */
package unnamed;

public final class EmptyProtoMessage extends ControllerHost {

    private static final EmptyProtoMessage DEFAULT_INSTANCE;
    private int bitField0;
    private boolean memoizedIsInitialized;
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new EmptyProtoMessage();
        ControllerHost.m(EmptyProtoMessage.class, EmptyProtoMessage.DEFAULT_INSTANCE);
    }

    public static EmptyProtoMessage getDefaultInstance() {
        return EmptyProtoMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The request code is lowered by one before the switch: code 1 returns the byte 1, code 3
        // the info object built on the default instance, code 4 a new instance, code 5 a
        // ValueWrapper around the default, code 6 the default itself and code 7 the parser, while
        // code 2 and all others reach throw null and raise NullPointerException.
        switch(methodToInvoke - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new ServiceHandle(EmptyProtoMessage.DEFAULT_INSTANCE, "", new Object[]{"", ""});
            }
            case 3: {
                return new EmptyProtoMessage();
            }
            case 4: {
                return new ValueWrapper(EmptyProtoMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return EmptyProtoMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser;
                // PARSER is volatile, so the unlocked read sees a fully built parser, and the
                // second check inside the lock stops two threads from each creating one.
                if ((parser = EmptyProtoMessage.PARSER) == null) {
                    synchronized (EmptyProtoMessage.class) {
                        if ((parser = EmptyProtoMessage.PARSER) == null) {
                            parser = new DefaultParser(EmptyProtoMessage.DEFAULT_INSTANCE);
                            EmptyProtoMessage.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw null;
            }
        }
    }

    public final boolean getMemoizedIsInitialized() {
        return memoizedIsInitialized;
    }
}
