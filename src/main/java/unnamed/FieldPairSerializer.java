/*
 * Serializes one key/value pair in a tagged wire format, with the key as field 1 and the value as
 * field 2, each written by FieldWriter according to the FieldType held in a ShapeSpec.
 * computeSerializedSize predicts the byte count that writeTo produces. For each side it sums the
 * tag size and a payload size chosen by the type's ordinal, so both methods must agree on field
 * numbers and type handling.
 */
package unnamed;

import java.io.IOException;

public final class FieldPairSerializer {

  public final ShapeSpec pair;

  public FieldPairSerializer(FieldType keyType, FieldType valueType, Object defaultEntry) {
    pair = new ShapeSpec(keyType, valueType, defaultEntry);
  }

  public static void writeTo(WireFormatHelper output, ShapeSpec metadata, Object key, Object value)
      throws IOException {
    // Field numbers 1 and 2 here match the tags 8 and 16 sized in computeSerializedSize.
    FieldWriter.writeField(output, (FieldType) metadata.keyType, 1, key);
    FieldWriter.writeField(output, (FieldType) metadata.valueType, 2, value);
  }

  // Case numbers are the ordinals of FieldType.
  public static int computeSerializedSize(ShapeSpec metadata, Object key, Object value) {
    FieldType keyType = (FieldType) metadata.keyType;
    FieldType valueType = (FieldType) metadata.valueType;

    // The tag for field 1 is 1 shifted left by 3 bits with the low bits zero, which gives 8 and
    // fits in one varint byte.
    int keySize = WireFormatHelper.sizeOfVarint32(8);
    if (keyType == FieldType.GROUP) {
      // Group types carry an end tag as well as a start tag, so the tag bytes are counted twice.
      keySize += keySize;
    }
    // @formatter:off
    switch (keyType.ordinal()) {
      case 0: keySize += 8; break;
      case 1: keySize += 4; break;
      case 2: keySize += WireFormatHelper.sizeOfVarint64((Long) key); break;
      case 3: keySize += WireFormatHelper.sizeOfVarint64((Long) key); break;
      case 4: keySize += WireFormatHelper.sizeOfInt32((Integer) key); break;
      case 5: keySize += 8; break;
      case 6: keySize += 4; break;
      case 7: keySize += 1; break;
      case 8: {
        // Length-delimited payloads add a varint length prefix, so a 5-byte string costs 1 + 5 = 6
        // bytes. ByteData is measured directly, and a String by its UTF-8 encoded length.
        int length = key instanceof ByteData ? ((ByteData) key).size()
                : Utf8Encoding.encodedLength((String) key);
        keySize += WireFormatHelper.sizeOfVarint32(length) + length;
        break;
      }
      // Unlike case 10 just below, this adds the message size with no length prefix.
      case 9: keySize += ((MessageBase) (MessageInterface) key).getSerializedSize(); break;
      case 10: {
        int size = ((MessageBase) (MessageInterface) key).getSerializedSize();
        keySize += WireFormatHelper.sizeOfVarint32(size) + size;
        break;
      }
      case 11: {
        int length = key instanceof ByteData ? ((ByteData) key).size() : ((byte[]) key).length;
        keySize += WireFormatHelper.sizeOfVarint32(length) + length;
        break;
      }
      case 12: keySize += WireFormatHelper.sizeOfVarint32((Integer) key); break;
      // Accepts either an EnumValue, sized by its number, or a plain Integer.
      case 13: keySize += key instanceof EnumValue ? WireFormatHelper.sizeOfInt32(((EnumValue) key).getNumber())
              : WireFormatHelper.sizeOfInt32((Integer) key); break;
      case 14: keySize += 4; break;
      case 15: keySize += 8; break;
      case 16: {
        int intValue = (Integer) key;
        // The zigzag mapping (n << 1) ^ (n >> 31) keeps small negatives short: -1 becomes 1 and 1
        // becomes 2, each one varint byte.
        keySize += WireFormatHelper.sizeOfVarint32((intValue + intValue) ^ (intValue >> 31));
        break;
      }
      case 17: {
        long longValue = (Long) key;
        // Same zigzag mapping with a 64-bit sign shift, so -2 becomes 3.
        keySize += WireFormatHelper.sizeOfVarint64((longValue + longValue) ^ (longValue >> 63));
        break;
      }
      default:
        ErrorHelper.throwRuntime("There is no way to get here, but the compiler thinks otherwise.");
        return 0; // never reached
    } // @formatter:on

    // Field 2's tag is 2 << 3 = 16, also one varint byte.
    int tagSize = WireFormatHelper.sizeOfVarint32(16);
    if (valueType == FieldType.GROUP) {
      tagSize += tagSize;
    }
    int valueSize = tagSize;
    // @formatter:off
    switch (valueType.ordinal()) {
      case 0: valueSize += 8; break;
      case 1: valueSize += 4; break;
      case 2: valueSize += WireFormatHelper.sizeOfVarint64((Long) value); break;
      case 3: valueSize += WireFormatHelper.sizeOfVarint64((Long) value); break;
      case 4: valueSize += WireFormatHelper.sizeOfInt32((Integer) value); break;
      case 5: valueSize += 8; break;
      case 6: valueSize += 4; break;
      case 7: valueSize += 1; break;
      case 8: {
        int length = value instanceof ByteData ? ((ByteData) value).size()
                : Utf8Encoding.encodedLength((String) value);
        valueSize += WireFormatHelper.sizeOfVarint32(length) + length;
        break;
      }
      case 9: valueSize += ((MessageBase) (MessageInterface) value).getSerializedSize(); break;
      case 10: {
        int size = ((MessageBase) (MessageInterface) value).getSerializedSize();
        valueSize += WireFormatHelper.sizeOfVarint32(size) + size;
        break;
      }
      case 11: {
        int length = value instanceof ByteData ? ((ByteData) value).size() : ((byte[]) value).length;
        valueSize += WireFormatHelper.sizeOfVarint32(length) + length;
        break;
      }
      case 12: valueSize += WireFormatHelper.sizeOfVarint32((Integer) value); break;
      case 13: valueSize += value instanceof EnumValue ? WireFormatHelper.sizeOfInt32(((EnumValue) value).getNumber())
              : WireFormatHelper.sizeOfInt32((Integer) value); break;
      case 14: valueSize += 4; break;
      case 15: valueSize += 8; break;
      case 16: {
        int intValue = (Integer) value;
        valueSize += WireFormatHelper.sizeOfVarint32((intValue + intValue) ^ (intValue >> 31));
        break;
      }
      case 17: {
        long longValue = (Long) value;
        valueSize += WireFormatHelper.sizeOfVarint64((longValue + longValue) ^ (longValue >> 63));
        break;
      }
      default:
        ErrorHelper.throwRuntime("There is no way to get here, but the compiler thinks otherwise.");
        return 0; // never reached
    } // @formatter:on
    // Example for non-group types: key ordinal 7 and value ordinal 1 give (1 + 1) + (1 + 4) = 7
    // bytes with one-byte tags.
    return keySize + valueSize;
  }
}
