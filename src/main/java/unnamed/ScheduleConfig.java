/*
 * Message type holding five integer delay settings; it registers itself as its class's default
 * instance when the class loads. dispatch answers numbered requests from the base class with the
 * default instance, a new instance, a builder, a shared parser or a schema handle.
 */
package unnamed;

public final class ScheduleConfig extends ControllerHost {
    private static final ScheduleConfig DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int shortDelay_;
    private int mediumDelay_;
    private int longDelay_;
    private int retryDelay_;
    private int backoffDelay_;
    private int bitField;

    static {
        ControllerHost.registerDefault(ScheduleConfig.class, DEFAULT_INSTANCE = new ScheduleConfig());
    }

    public ScheduleConfig() {
        this.shortDelay_ = 14;
        this.mediumDelay_ = 11;
        this.longDelay_ = 60;
        this.retryDelay_ = 13;
        this.backoffDelay_ = 11;
    }

    /**
     * Subtracts one from method and switches on the result: 0 gives the byte 1, 2 a ServiceHandle
     * over the default instance, 3 a new instance, 4 a builder, 5 the default instance and 6 the
     * parser. Any other index, for example from method 2, hits throw null and raises a
     * NullPointerException.
     */
    @Override
    public final Object dispatch(final int method) {
        final int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index == 3) {
                    return new ScheduleConfig();
                }
                if (index != 4) {
                    if (index != 5) {
                        if (index == 6) {
                            // Double-checked locking. PARSER is volatile, and the second read
                            // under the class lock means only one parser is created even when
                            // threads race.
                            MessageParser parser = ScheduleConfig.PARSER;
                            if (parser == null) {
                                synchronized (ScheduleConfig.class) {
                                    parser = ScheduleConfig.PARSER;
                                    if (parser == null) {
                                        parser = new InstanceParser(ScheduleConfig.DEFAULT_INSTANCE);
                                        ScheduleConfig.PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        throw null;
                    }
                    return ScheduleConfig.DEFAULT_INSTANCE;
                }
                else {
                    return new MessageBuilder(ScheduleConfig.DEFAULT_INSTANCE);
                }
            }
            return new ServiceHandle(ScheduleConfig.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "" });
        }
        return (byte)1;
    }
}
