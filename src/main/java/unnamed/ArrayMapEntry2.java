/*
 * Holds one key and value for a SmallSortedMap2 owner, sorting by key alone while equality and
 * hash follow the Map.Entry rules for key plus value. Every value change through setValue first
 * calls the owner's checkMutable, so the owner decides whether its entries may be edited.
 */
package unnamed;

import java.util.Map;

public final class ArrayMapEntry2 implements Map.Entry, Comparable {
    public final SmallSortedMap2 owner;
    public final Comparable key;
    public Object value;

    public ArrayMapEntry2(SmallSortedMap2 owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    /**
     * Only keys are compared, so two entries with equal keys and different values sort as equal;
     * the argument must be an ArrayMapEntry2 or the cast throws.
     */
    @Override public final int compareTo(Object object) {
        Comparable other = ((ArrayMapEntry2) object).key;
        return key.compareTo(other);
    }

    /**
     * Any Map.Entry can match, not just this class, as long as both key and value are equal, with
     * null equal only to null.
     */
    @Override public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Map.Entry) {
            Map.Entry other = (Map.Entry) object;
            Object otherKey = other.getKey();
            if (key == null
                    ? otherKey == null
                    : key.equals(otherKey)) {
                Object otherValue = other.getValue();
                if (value == null
                        ? otherValue == null
                        : value.equals(otherValue)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override public final Object getKey() {
        return key;
    }

    @Override public final Object getValue() {
        return value;
    }

    /**
     * XOR of key and value hashes with null counted as 0, the formula Map.Entry defines, so equal
     * entries from different maps hash alike.
     */
    @Override public final int hashCode() {
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override public final Object setValue(Object object) {
        // The check runs before the field is written, so if it throws the old value stays in
        // place.
        owner.checkMutable();
        Object originalValue = value;
        value = object;
        return originalValue;
    }

    @Override public final String toString() {
        return String.valueOf(key) + "=" + String.valueOf(value);
    }
}
