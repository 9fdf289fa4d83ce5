/*
 * Shows the pairs of a MapStorage as a read-only list of immutable entries. Pair i is read from
 * the flat entries array at slots 2i and 2i+1, and the list size follows the storage's count.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class MapEntryList extends ImmutableListBase {
    public final MapStorage map;

    public MapEntryList(MapStorage mapStorage) {
        this.map = mapStorage;
    }

    @Override
    public final Object get(int i) {
        MapStorage mapStorage = this.map;
        // The index is checked against count before the array is read.
        ErrorMessages.checkElementIndex(i, mapStorage.count);
        Object[] objArr = mapStorage.entries;
        int i2 = i * 2;
        Object obj = objArr[i2];
        Objects.requireNonNull(obj);
        Object obj2 = objArr[i2 + 1];
        Objects.requireNonNull(obj2);
        return new AbstractMap.SimpleImmutableEntry(obj, obj2);
    }

    @Override
    public final boolean isViewOnly() {
        return true;
    }

    @Override
    public final int size() {
        return this.map.count;
    }
}
