/*
 * A protobuf-lite style message with scalar flags, a name, an optional options message and a
 * repeated ConfigItem list, with presence of some fields tracked as bits of bitField0_. A single
 * default instance, registered with ControllerHost when the class loads, backs newBuilder, the
 * parser and the schema info returned by dynamicMethod.
 */
package unnamed;

import java.util.List;

public final class ProtoConfig extends ControllerHost {
    private static final ProtoConfig DEFAULT_INSTANCE;
    /**
     * volatile so the double-checked creation in dynamicMethod publishes a fully built parser to
     * other threads.
     */
    private static volatile Parser PARSER;
    private int bitField0_;
    private boolean verified_;
    private int priority_;
    private boolean silent_;
    private PreferenceMessage2 options_;
    private boolean urgent_;
    private boolean enabled_;
    private String name_ = "";
    private ProtobufList items_ = EmptyLists.EMPTY;

    static {
        ProtoConfig protoConfig = new ProtoConfig();
        DEFAULT_INSTANCE = protoConfig;
        ControllerHost.registerDefault(ProtoConfig.class, protoConfig);
    }

    /**
     * Asks the default instance for a builder and casts it to ProtoConfigBuilder.
     */
    public static ProtoConfigBuilder newBuilder() {
        return (ProtoConfigBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public final boolean isVerified() {
        return this.verified_;
    }

    public final boolean hasTimeout() {
        // Bit 64 (0x40) of bitField0_; hasId reads bit 1 and hasPayload bit 8.
        return (this.bitField0_ & 64) != 0;
    }

    public final boolean isSilent() {
        return this.silent_;
    }

    public final void setName(String str) {
        // Bit 2 marks the name as set; the String is stored as given.
        this.bitField0_ |= 2;
        this.name_ = str;
    }

    public final void setItem(int i, ConfigItem configItem) {
        ProtobufList items = this.items_;
        // copy the list before the first write
        if (!((BaseProtoList) items).isMutable) {
            items = ProtoListHelper.checkIsMutable(items);
            this.items_ = items;
        }
        items.set(i, configItem);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Dispatch by i: 1 returns the byte 1, 3 the schema info, 4 a new empty message, 5 a new
        // builder, 6 the default instance and 7 the shared parser; any other value, 2 included,
        // throws NullPointerException via throw null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                throw null;
                            }
                            Parser parser = PARSER;
                            // Double-checked locking: the parser is built at most once, under the
                            // class lock, and later calls skip the lock.
                            if (parser == null) {
                                synchronized (ProtoConfig.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser = new ProtoParser(DEFAULT_INSTANCE);
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoConfigBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoConfig();
            }
            Object[] objArr = {"", "", "", "", ConfigItem.class, "", "", "", "", ""};
            ProtoConfig protoConfig = DEFAULT_INSTANCE;
            return new ServiceHandle(protoConfig, "", objArr);
        }
        return (byte) 1;
    }

    public final boolean hasId() {
        return (this.bitField0_ & 1) != 0;
    }

    public final int getPriority() {
        return this.priority_;
    }

    public final String getName() {
        return this.name_;
    }

    public final List getItemsList() {
        return this.items_;
    }

    public final int getItemsCount() {
        return this.items_.size();
    }

    public final ConfigItem getItem(int i) {
        return (ConfigItem) this.items_.get(i);
    }

    public final boolean hasPayload() {
        return (this.bitField0_ & 8) != 0;
    }

    public final PreferenceMessage2 getOptions() {
        PreferenceMessage2 preferenceMessage2 = this.options_;
        // Unset options come back as PreferenceMessage2's default instance instead of null.
        return preferenceMessage2 == null ? PreferenceMessage2.getDefaultInstance() : preferenceMessage2;
    }

    public final boolean isUrgent() {
        return this.urgent_;
    }
}
