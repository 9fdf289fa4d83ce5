package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * A {@link ByteArrayOutputStream} that decodes the bytes to a string
 * when they are retrieved with {@link #toString()}
 */
public final class DecodingByteStream extends ByteArrayOutputStream {
	public final Settings settings;

	/**
	 * The size is just a hint
	 */
	public DecodingByteStream(Settings settings, int size) {
		super(size);
		this.settings = settings;
	}

	@Override
	public final String toString() {
		int len = count; // length, not counting trailing CR

		// clip trailing CR
		if (len > 0 && buf[len - 1] == '\r')
			len--;

		// now decode into unicode characters
		try {
			// The charset is passed by name, which forces the UnsupportedEncodingException
			// handling below.
			return new String(buf, 0, len, settings.charset.name());
		} catch (UnsupportedEncodingException e) {
			ErrorLogger.logError(e);
			// On decoding failure the error is logged and null returned, so callers must handle
			// null.
			return null;
		}
	}
}
