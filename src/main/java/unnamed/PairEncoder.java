/*
 * Encodes a key-value attribute into an EncodingContext as two named fields, key then value. The
 * attribute must be a KeyValueAttributeImpl and the context an EncodingContext, or the casts throw
 * ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class PairEncoder implements ValueEncoder {

    public static final PairEncoder instance = new PairEncoder();

    public static final FieldName KEY_FIELD = FieldName.of("key");

    public static final FieldName VALUE_FIELD = FieldName.of("value");

    @Override
    public final void encode(Object attribute, Object context) throws IOException {
        KeyValueAttribute pair = (KeyValueAttribute) attribute;
        EncodingContext encoderContext = (EncodingContext) context;
        encoderContext.add(KEY_FIELD, ((KeyValueAttributeImpl) pair).key);
        encoderContext.add(VALUE_FIELD, ((KeyValueAttributeImpl) pair).value);
    }

}
