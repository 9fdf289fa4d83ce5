/*
 * Encodes a RequestHolder by writing its RequestWrapper's info under the prequest field; the
 * holder must be a RequestWrapper or the cast fails. One shared instance with no state.
 */
package unnamed;

import java.io.IOException;

public final class RequestEncoder implements ValueEncoder {

    public static final RequestEncoder INSTANCE = new RequestEncoder();
    public static final EncodedField REQUEST_KEY = EncodedField.of("prequest");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        RequestHolder holder = (RequestHolder) obj;
        EncoderContext context = (EncoderContext) obj2;
        RequestInfo info = ((RequestWrapper) holder).info;
        context.add(RequestEncoder.REQUEST_KEY, info);
    }
}
