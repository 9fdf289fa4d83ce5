/*
 * Writes a session event into an EncoderContext as three named fields: the event type, the session
 * data and the application info. The arguments must be a SessionEvent and an EncoderContext.
 */
package unnamed;

import java.io.IOException;

public final class SessionEventEncoder implements ValueEncoder {
    public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();
    public static final FieldKey eventTypeKey = FieldKey.of("eventType");
    public static final FieldKey sessionDataKey = FieldKey.of("sessionData");
    public static final FieldKey applicationInfoKey = FieldKey.of("applicationInfo");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        SessionEvent sessionEvent = (SessionEvent) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        // The event type is always SESSION_START, whatever the event holds.
        EventType eventType = EventType.SESSION_START;
        encoderContext.add(eventTypeKey, eventType);
        encoderContext.add(sessionDataKey, sessionEvent.sessionData);
        encoderContext.add(applicationInfoKey, sessionEvent.applicationInfo);
    }
}
