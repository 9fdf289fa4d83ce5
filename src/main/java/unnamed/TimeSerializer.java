/*
 * Converts BackgroundTime objects to and from a structure named com.google.firebase.sessions.Time
 * with three long elements, ms, us and seconds; the last two are added to the descriptor with
 * true. deserialize reads elements in whatever order the decoder returns them until it gets -1,
 * recording which ones appeared in a bitmask. serialize always writes ms, but writes us and
 * seconds only when the encoder asks for defaults or when they differ from values derived from ms.
 * childSerializers lists one LongSerializer per element, in descriptor order.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class TimeSerializer implements ObjectSerializer {
	public static final TimeSerializer INSTANCE = new TimeSerializer();
	private static final SchemaDescriptor descriptor;

	static {
		DescriptorBuilder builder = new DescriptorBuilder("com.google.firebase.sessions.Time", INSTANCE, 3);
		builder.addElement("ms", false);
		builder.addElement("us", true);
		builder.addElement("seconds", true);
		descriptor = builder;
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		SchemaDescriptor descriptor = TimeSerializer.descriptor;
		Decoder beginStructure = decoder.beginStructure(descriptor);
		// Bit 1 marks ms, 2 marks us and 4 marks seconds; input holding only ms gives 1, and any
		// element that is absent stays 0 in its local.
		int seenFields = 0;
		long ms = 0;
		long us = 0;
		long seconds = 0;
		boolean reading = true;
		while (reading) {
			int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
			if (decodeElementIndex == -1) {
				reading = false;
			} else if (decodeElementIndex == 0) {
				ms = beginStructure.decodeLongElement(descriptor, 0);
				seenFields |= 1;
			} else if (decodeElementIndex == 1) {
				us = beginStructure.decodeLongElement(descriptor, 1);
				seenFields |= 2;
			} else if (decodeElementIndex == 2) {
				seconds = beginStructure.decodeLongElement(descriptor, 2);
				seenFields |= 4;
			} else {
				// Any index outside 0 to 2 aborts decoding.
				throw new UnknownFieldException(decodeElementIndex);
			}
		}
		beginStructure.endStructure(descriptor);
		return new BackgroundTime(seenFields, ms, us, seconds);
	}

	@Override
	public final void serialize(Encoder encoder, Object obj) {
		BackgroundTime backgroundTime = (BackgroundTime) obj;
		backgroundTime.getClass();
		SchemaDescriptor descriptor = TimeSerializer.descriptor;
		Encoder beginStructure = encoder.beginStructure(descriptor);
		long ms = backgroundTime.ms;
		long seconds = backgroundTime.seconds;
		long us = backgroundTime.us;
		beginStructure.encodeLongElement(descriptor, 0, ms);
		// "us" and "seconds" are only written when they differ from the values derived from "ms".
		if (beginStructure.shouldEncodeElementDefault(descriptor) || us != ms * 1000) {
			// With ms 2500, us 2500000 equals 2500 * 1000 and is skipped, while us 2500001 is
			// written.
			beginStructure.encodeLongElement(descriptor, 1, us);
		}
		// This is the same test as for us: seconds is written when the encoder asks for defaults
		// or when it differs from ms / 1000 in integer division; with ms 2500, seconds 2 is
		// skipped and seconds 3 is written.
		if (!(!beginStructure.shouldEncodeElementDefault(descriptor) && seconds == ms / 1000)) {
			beginStructure.encodeLongElement(descriptor, 2, seconds);
		}
		beginStructure.endStructure(descriptor);
	}

	@Override
	public final Serializer[] childSerializers() {
		LongSerializer longSerializer = LongSerializer.INSTANCE;
		return new Serializer[]{longSerializer, longSerializer, longSerializer};
	}

	@Override
	public final SchemaDescriptor getDescriptor() {
		return descriptor;
	}
}
