/*
 * Presents one slot of ArrayMap2's parallel keys and values arrays as a Map.Entry, reading and
 * writing those arrays at a fixed index. Every accessor first checks the map's modCount against
 * the count captured at construction, so the entry fails once the map records a change.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class ArrayMapEntry implements Map.Entry, MutableEntry {
    public final ArrayMap2 map;
    public final int index;
    /**
     * Snapshot of map.modCount taken when the entry is made; the entry stays usable only while the
     * map's count still equals it.
     */
    public final int expectedModCount;

    public ArrayMapEntry(ArrayMap2 map, int index) {
        this.map = map;
        this.index = index;
        this.expectedModCount = map.modCount;
    }

    public final void checkForModification() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        // getKey and getValue run the modification check, so comparing a stale entry throws
        // instead of returning false.
        return TaskUtils.equalsNullable(entry.getKey(), getKey()) &&
                TaskUtils.equalsNullable(entry.getValue(), getValue());
    }

    @Override
    public final Object getKey() {
        checkForModification();
        return this.map.keys[this.index];
    }

    @Override
    public final Object getValue() {
        checkForModification();
        Object[] values = this.map.values;
        return values[this.index];
    }

    @Override
    public final int hashCode() {
        int keyHash;
        Object key = getKey();
        int valueHash = 0;
        if (key != null) {
            keyHash = key.hashCode();
        } else {
            keyHash = 0;
        }
        Object value = getValue();
        if (value != null) {
            valueHash = value.hashCode();
        }
        // A null key or value counts as 0, as Map.Entry requires; for example key hash 6 and value
        // hash 3 give 6 ^ 3 = 5.
        return keyHash ^ valueHash;
    }

    @Override
    public final Object setValue(Object value) {
        checkForModification();
        ArrayMap2 backingMap = this.map;
        backingMap.prepareForWrite();
        Object[] values = backingMap.values;
        // The values array can be absent; it is created with the keys array's length so index
        // stays in range, and the previous value then reads as null.
        if (values == null) {
            int length = backingMap.keys.length;
            if (length < 0) {
                ErrorLog.logError("capacity must be non-negative.");
                return null;
            }
            values = new Object[length];
            backingMap.values = values;
        }
        int position = this.index;
        Object previous = values[position];
        values[position] = value;
        return previous;
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
