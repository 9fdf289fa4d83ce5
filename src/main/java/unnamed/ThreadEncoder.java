/*
 * Encoder that writes a thread model's name, importance and stack frames under their field keys,
 * reading each one through a cast to ThreadData.
 */
package unnamed;

import java.io.IOException;

public final class ThreadEncoder implements FieldsEncoder {
    public static final ThreadEncoder INSTANCE = new ThreadEncoder();
    public static final FieldKey nameKey = FieldKey.of("name");
    public static final FieldKey importanceKey = FieldKey.of("importance");
    public static final FieldKey framesKey = FieldKey.of("frames");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ThreadModel threadModel = (ThreadModel) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        // A model that is not a ThreadData fails here with ClassCastException, before anything is
        // written.
        String name = ((ThreadData) threadModel).name;
        encoderContext.addObject(nameKey, name);
        // Importance is written with addInt as a primitive, while name and frames go through
        // addObject.
        int importance = ((ThreadData) threadModel).importance;
        encoderContext.addInt(importanceKey, importance);
        encoderContext.addObject(framesKey, ((ThreadData) threadModel).frames);
    }
}
