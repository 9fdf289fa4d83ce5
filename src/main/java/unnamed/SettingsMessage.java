/*
 * Message type with two int settings, read through getters that map the raw value and turn 0 into
 * 1. One shared default instance is built and registered when the class loads. dynamicMethod
 * answers numbered requests with the parser, that default instance, a wrapper, a fresh instance or
 * a ServiceHandle.
 */
package unnamed;

public final class SettingsMessage extends ControllerHost
{
    /**
     * Volatile so that the double-checked creation in dynamicMethod publishes a fully built parser
     * to other threads.
     */
    private static volatile MessageParser parser;
    private static final SettingsMessage defaultInstance;
    private int flags;
    private int firstKind_;
    private int secondKind_;
    
    static {
        ControllerHost.registerDefaultInstance(SettingsMessage.class, defaultInstance = new SettingsMessage());
    }
    
    public final int getFirstKind() {
        final int value = Int32Adapter.mapValue(this.firstKind_);
        // The getter never returns 0: if mapValue gives 0 the result is 1, and if it gives 3 the
        // result is 3.
        return value == 0 ? 1 : value;
    }
    
    public final int getSecondKind() {
        final int value = Int32Adapter.mapValue(this.secondKind_);
        return value == 0 ? 1 : value;
    }
    
    @Override
    public final Object dynamicMethod(final int n) {
        // The switch is on n - 1, so n = 7 returns the parser and n = 1 returns the byte 1.
        // Unmatched values, such as n = 2, reach throw null, which raises a NullPointerException.
        switch (n - 1) {
            default: {
                throw null;
            }
            case 6: {
                MessageParser result = SettingsMessage.parser;
                if (result == null) {
                    synchronized (SettingsMessage.class) {
                        // The field is read again under the lock so that two racing threads cannot
                        // both create a parser.
                        result = SettingsMessage.parser;
                        if (result == null) {
                            result = new LazyParser(SettingsMessage.defaultInstance);
                            SettingsMessage.parser = result;
                        }
                    }
                }
                return result;
            }
            case 5: {
                return SettingsMessage.defaultInstance;
            }
            case 4: {
                return new MessageWrapper(SettingsMessage.defaultInstance);
            }
            case 3: {
                return new SettingsMessage();
            }
            case 2: {
                return new ServiceHandle(SettingsMessage.defaultInstance, "", new Object[] { "", "", FieldType.INSTANCE, "", FieldType.INSTANCE });
            }
            case 0: {
                return (byte) 1;
            }
        }
    }
}
