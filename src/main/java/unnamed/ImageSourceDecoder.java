/*
 * Decodes images through a shared ImageDecodeHelper from one of two source kinds, chosen by
 * decoderType: 0 means a ByteBuffer, and any other value a ParcelFileDescriptor. canDecode decides
 * whether a source is accepted. decode wraps the source with the helper's parsers and buffer pool,
 * then calls decodeSource with the default callbacks.
 */
package unnamed;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

public final class ImageSourceDecoder implements ResourceCoder {
	public final int decoderType;
	public final ImageDecodeHelper decodeContext;

	public ImageSourceDecoder(ImageDecodeHelper decodeContext, int decoderType) {
		this.decoderType = decoderType;
		this.decodeContext = decodeContext;
	}

	@Override
	public final boolean canDecode(Object source, CodingOptions options) {
		switch (this.decoderType) {
			case 0:
				ByteBuffer byteBuffer = (ByteBuffer)source;
				// Byte buffers are always accepted; a source of another type fails the cast with
				// ClassCastException.
				return true;
			default:
				// Besides the manufacturer size rule, any descriptor is refused when the build
				// fingerprint is "robolectric". On other manufacturers the size is not checked.
				ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor)source;
				// descriptors over 512 MB are refused on HUAWEI and HONOR devices
				return (!"HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) && !"HONOR".equalsIgnoreCase(Build.MANUFACTURER) || parcelFileDescriptor.getStatSize() <= 536870912L) && !"robolectric".equals(Build.FINGERPRINT);

		}
	}

	@Override
	public final ResourceResult decode(Object source, int width, int height, CodingOptions options) {
		switch (this.decoderType) {
			case 0:
				ByteBuffer byteBuffer = (ByteBuffer)source;
				return this.decodeContext.decodeSource(new ModelRegistry(byteBuffer, this.decodeContext.parsers, this.decodeContext.bufferPool, 6), width, height, options, ImageDecodeHelper.DEFAULT_CALLBACKS);
			default:
				ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor)source;
				// Descriptor sources go through the same decodeSource call, wrapped in a ShapeSpec
				// instead.
				return this.decodeContext.decodeSource(new ShapeSpec(parcelFileDescriptor, this.decodeContext.parsers, this.decodeContext.bufferPool), width, height, options, ImageDecodeHelper.DEFAULT_CALLBACKS);

		}
	}
}
