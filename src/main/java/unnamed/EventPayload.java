/*
 * Message type holding optional client info and one payload chosen from several message kinds,
 * with payloadCase recording which kind the payload field holds. Static setters write straight
 * into a given instance. dispatch answers numbered operations with a new instance, a builder, the
 * shared default instance or a schema description. The default instance is created and registered
 * once at class load.
 */
package unnamed;

public final class EventPayload extends GeneratedMessageBase {
	
	private static final EventPayload DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new EventPayload();
        GeneratedMessageBase.registerDefaultInstance(EventPayload.class, DEFAULT_INSTANCE);
    }
    private int bitField0;
    private ProtoTaskMessage clientInfo;
    private Object payload;
    private ProtoExtraInfo extraInfo;
    /**
     * Zero means no payload is set; each payload setter overwrites both payload and this tag, so
     * setting one kind replaces any earlier one, e.g. setEventPayload after setStatusPayload
     * leaves case 5.
     */
    private int payloadCase = 0;

    public static void setStatusPayload(EventPayload e, ProtoStatusMessage value) {
        e.payload = value;
        e.payloadCase = 8;
    }

    public static void setDebugPayload(EventPayload e, ProtoDefaultInstance value) {
        e.payload = value;
        e.payloadCase = 4;
    }

    public static EventPayloadBuilder newBuilder() {
        return (EventPayloadBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    public static void setRequestPayload(EventPayload e, ProtoSettingsMessage value) {
        e.payload = value;
        e.payloadCase = 2;
    }

    public static void setResponsePayload(EventPayload e, ProtoResponseMessage value) {
        e.payload = value;
        e.payloadCase = 3;
    }

    public static void setActionPayload(EventPayload e, ProtoActionMessage value) {
        // getClass() throws NullPointerException for a null value before any field changes; most
        // other payload setters store null without this check.
        value.getClass();
        e.payload = value;
        e.payloadCase = 7;
    }

    public static void setEventPayload(EventPayload e, ProtoEventMessage value) {
        e.payload = value;
        e.payloadCase = 5;
    }

    public static void setClientInfo(EventPayload e, ProtoTaskMessage value) {
        value.getClass();
        e.clientInfo = value;
        // Bit 1 of bitField0 records that clientInfo was set, independent of the payload case.
        e.bitField0 |= 1;
    }

    @Override
    public final Object dispatch(int operationType) {
        // Operations are shifted by one, so case 0 handles operationType 1 and returns byte 1;
        // operationType 2 and any unlisted value reach throw null, which raises
        // NullPointerException.
        switch (operationType - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(
                		DEFAULT_INSTANCE, 
                		"",
                		new Object[]{"", "", "", "",
                			ProtoSettingsMessage.class, 
                			ProtoResponseMessage.class, 
                			ProtoDefaultInstance.class, 
                			ProtoEventMessage.class, "", 
                			ProtoActionMessage.class, 
                			ProtoStatusMessage.class 
                });
            case 3:
                return new EventPayload();
            case 4:
                return new EventPayloadBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 1:
            default:
                throw null;
        }
    }
}
