/*
 * Message type that holds its fields in a SmallSortedMap, plus a static helper that writes a
 * single field. writeField emits the tag and then the value encoded for its field type.
 * makeImmutable freezes nested messages and then the map. Equality and hashing defer to the field
 * map.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class PreferencesMessage {
    public static final int DEFAULT_TAG = 0;
    public boolean immutable;
    public final SmallSortedMap fields;

    static {
        // Construction through the int overload runs makeImmutable on an empty map when the class
        // loads.
        new PreferencesMessage(0);
    }

    /**
     * Creates an empty, frozen instance. The second makeImmutable call returns at once because the
     * flag is already set.
     */
    public PreferencesMessage(int dummy) {
        this.fields = SmallSortedMap.emptyMap();
        makeImmutable();
        makeImmutable();
    }

    /**
     * GROUP fields are wrapped in tags of wire type 3 (start) and 4 (end) around the nested
     * message's own output. Every other type writes one tag with fieldType.wireType and then the
     * value, chosen by ordinal.
     */
    public static void writeField(ProtoOutput output, WireFieldType fieldType, int number, Object value) throws IOException {
        if (fieldType == WireFieldType.GROUP) {
            androidx.datastore.preferences.protobuf.a group = (androidx.datastore.preferences.protobuf.a) value;
            output.writeTag(number, 3);
            group.b(output);
            output.writeTag(number, 4);
            return;
        }
        output.writeTag(number, fieldType.wireType);
        // Cases follow the type ordinal: 0 and 1 write a double or float as raw IEEE bits, 2–3
        // write 64-bit varints, 4 an int32 varint, 5–6 fixed 64 or 32 bits, and 7 a single byte 0
        // or 1. Each value must be the boxed type its case casts to, or a ClassCastException
        // follows.
        switch (fieldType.ordinal()) {
            case 0:
                output.writeFixed64NoTag(Double.doubleToRawLongBits(((Double) value).doubleValue()));
                return;
            case 1:
                output.writeFixed32NoTag(Float.floatToRawIntBits(((Float) value).floatValue()));
                return;
            case 2:
                output.writeUInt64NoTag(((Long) value).longValue());
                return;
            case 3:
                output.writeUInt64NoTag(((Long) value).longValue());
                return;
            case 4:
                output.writeInt32NoTag(((Integer) value).intValue());
                return;
            case 5:
                output.writeFixed64NoTag(((Long) value).longValue());
                return;
            case 6:
                output.writeFixed32NoTag(((Integer) value).intValue());
                return;
            case 7:
                output.writeByte(((Boolean) value).booleanValue() ? (byte) 1 : 0);
                return;
            // A string may arrive already encoded as BytesValue, which is written as is; otherwise
            // it must be a Java String.
            case 8:
                if (value instanceof BytesValue) {
                    output.writeBytes((BytesValue) value);
                    return;
                }
                output.writeString((String) value);
                return;
            case 9:
                ((androidx.datastore.preferences.protobuf.a) value).b(output);
                return;
            // The value from a(null) is written first as a varint, then the message body follows.
            case 10:
                androidx.datastore.preferences.protobuf.a group2 = (androidx.datastore.preferences.protobuf.a) value;
                output.writeUInt32NoTag(((androidx.datastore.preferences.protobuf.e) group2).a(null));
                group2.b(output);
                return;
            case 11:
                if (value instanceof BytesValue) {
                    output.writeBytes((BytesValue) value);
                    return;
                }
                // Raw byte arrays get a varint length prefix, for example 0x03 followed by the 3
                // bytes.
                byte[] bytes = (byte[]) value;
                output.writeUInt32NoTag(bytes.length);
                output.writeRaw(bytes, 0, bytes.length);
                return;
            case 12:
                output.writeUInt32NoTag(((Integer) value).intValue());
                return;
            case 13:
                output.writeInt32NoTag(((Integer) value).intValue());
                return;
            case 14:
                output.writeFixed32NoTag(((Integer) value).intValue());
                return;
            case 15:
                output.writeFixed64NoTag(((Long) value).longValue());
                return;
            // ZigZag encoding keeps small negative numbers short: -1 → 1, 1 → 2, -2 → 3.
            case 16:
                int intValue = ((Integer) value).intValue();
                output.writeUInt32NoTag((intValue << 1) ^ (intValue >> 31));
                return;
            case 17:
                // The same ZigZag mapping at 64 bits, for example -1L → 1.
                long longValue = ((Long) value).longValue();
                output.writeUInt64NoTag((longValue >> 63) ^ (longValue << 1));
                return;
            default:
                return;
        }
    }

    /**
     * Each array entry whose value is a message gets its schema's makeImmutable and then h(). The
     * map is frozen afterwards. The flag makes any later call return at once.
     */
    public final void makeImmutable() {
        Iterator it;
        if (!this.immutable) {
            SmallSortedMap smallSortedMap = this.fields;
            int size = smallSortedMap.entries.size();
            for (int i = 0; i < size; i++) {
                Object value = smallSortedMap.getArrayEntry(i).getValue();
                if (value instanceof androidx.datastore.preferences.protobuf.e) {
                    androidx.datastore.preferences.protobuf.e message = (androidx.datastore.preferences.protobuf.e) value;
                    message.getClass();
                    SchemaRegistry registry = SchemaRegistry.INSTANCE;
                    registry.getClass();
                    registry.schemaFor(message.getClass()).makeImmutable(message);
                    message.h();
                }
            }
            // If the still-mutable map holds any entry, ExceptionUtils.throwUnsupported is called
            // and the return after it skips the freezing below. An empty map passes straight
            // through.
            if (!smallSortedMap.immutable) {
                int size2 = smallSortedMap.entries.size();
                if (size2 <= 0) {
                    it = smallSortedMap.getOverflowEntrySet().iterator();
                    if (it.hasNext()) {
                        ((Map.Entry) it.next()).getKey().getClass();
                        ExceptionUtils.throwUnsupported();
                        return;
                    }
                } else {
                    smallSortedMap.getArrayEntry(0).getKey().getClass();
                    ExceptionUtils.throwUnsupported();
                    return;
                }
            }
            if (!smallSortedMap.immutable) {
                // Empty views become Collections.EMPTY_MAP and others are wrapped as unmodifiable,
                // so later puts fail with UnsupportedOperationException.
                smallSortedMap.overflowMap = smallSortedMap.overflowMap.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(smallSortedMap.overflowMap);
                smallSortedMap.descendingView = smallSortedMap.descendingView.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(smallSortedMap.descendingView);
                this.fields.immutable = true;
            }
            this.immutable = true;
        }
    }

    @Override
    public final Object clone() {
        Iterator it;
        // The copy comes from the no-argument constructor, so it starts mutable and empty.
        PreferencesMessage preferencesMessage = new PreferencesMessage();
        SmallSortedMap smallSortedMap = this.fields;
        int size = smallSortedMap.entries.size();
        // An empty map returns the new copy. With any entry, the method either throws via throw
        // null for a null key or calls throwUnsupported.
        if (size <= 0) {
            it = smallSortedMap.getOverflowEntrySet().iterator();
            if (!it.hasNext()) {
                return preferencesMessage;
            }
            Map.Entry entry = (Map.Entry) it.next();
            if (entry.getKey() == null) {
                entry.getValue();
                throw null;
            }
            ExceptionUtils.throwUnsupported();
            return null;
        }
        Map.Entry entry = smallSortedMap.getArrayEntry(0);
        if (entry.getKey() == null) {
            entry.getValue();
            throw null;
        }
        ExceptionUtils.throwUnsupported();
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Instances are equal when their field maps are equal; the immutable flag is not compared.
        if (obj instanceof PreferencesMessage) {
            return this.fields.equals(((PreferencesMessage) obj).fields);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }

    /**
     * Mutable empty instance, used by clone.
     */
    public PreferencesMessage() {
        this.fields = SmallSortedMap.emptyMap();
    }
}
