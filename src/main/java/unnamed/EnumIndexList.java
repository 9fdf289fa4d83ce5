/*
 * Presents the ints held by an IntValueList source as a read-only list of EnumValue constants,
 * converting on each get; numbers that forNumber does not map come back as EnumValue.UNKNOWN,
 * never null.
 */
package unnamed;

import java.util.AbstractList;

public final class EnumIndexList extends AbstractList<EnumValue> {
    public final EnumSource source;
    public final EnumMapper mapper;

    public EnumIndexList(EnumSource source, EnumMapper enumMapper) {
        this.source = source;
        this.mapper = enumMapper;
    }

    @Override
    public final EnumValue get(int index) {
        int value = ((IntValueList) source).getInt(index);
        EnumValue result = EnumValue.forNumber(value);
        return result != null ? result : EnumValue.UNKNOWN;
    }

    @Override
    public final int size() {
        return ((IntValueList) source).size;
    }
}
