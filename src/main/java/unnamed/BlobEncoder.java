/*
 * Encodes a Blob, which must really be a CliClient2 or the cast fails, by adding its clear value
 * under "clearBlob" and then its encrypted value under "encryptedBlob" to the encoder context.
 */
package unnamed;

import java.io.IOException;

public final class BlobEncoder implements Encoder {
    public static final BlobEncoder INSTANCE = new BlobEncoder();
    public static final EncodedField CLEAR_BLOB_KEY = EncodedField.of("clearBlob");
    public static final EncodedField ENCRYPTED_BLOB_KEY = EncodedField.of("encryptedBlob");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        Blob blob = (Blob) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        CliClient2 cliClient2 = (CliClient2) blob;
        encoderContext.add(CLEAR_BLOB_KEY, cliClient2.clear);
        encoderContext.add(ENCRYPTED_BLOB_KEY, cliClient2.encrypted);
    }
}
