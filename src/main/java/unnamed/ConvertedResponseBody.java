package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

/** A proxy that hold the original media type and the byte length of a converted response. */
public final class ConvertedResponseBody extends ResponseBody {

    public final MediaType mediaType;
    public final long byteLength;

    /**
     * Keeps only the type and length. No body bytes are held.
     */
    public ConvertedResponseBody(MediaType mediaType, long byteLength) {
        this.mediaType = mediaType;
        this.byteLength = byteLength;
    }

    @Override
    public long contentLength() {
        return byteLength;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public BufferedSource source() {
        // Reading the body always throws. Only the metadata can be used.
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
