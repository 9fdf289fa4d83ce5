/*
 * Encoder that writes a crash event's client type and its Android client info under two field keys
 * into an encoder context.
 */
package unnamed;

import java.io.IOException;

public final class AndroidClientInfoEncoder implements FieldsEncoder {
    public static final AndroidClientInfoEncoder INSTANCE = new AndroidClientInfoEncoder();
    public static final FieldKey clientTypeKey = FieldKey.of("clientType");
    public static final FieldKey androidClientInfoKey = FieldKey.of("androidClientInfo");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        CrashEvent crashEvent = (CrashEvent) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        ((CrashEventImpl) crashEvent).getClass();
        // The client type is always ANDROID_FIREBASE
        encoderContext.addObject(clientTypeKey, PushProvider.ANDROID_FIREBASE);
        // The event must be a CrashEventImpl: the cast and getClass call above throw for any other
        // type or for null, before either value is written.
        AppInfo ci = ((CrashEventImpl) crashEvent).appInfo;
        encoderContext.addObject(androidClientInfoKey, ci);
    }
}
