/*
 * Map entry that belongs to a SortedEntryMap and is ordered by key alone. Equality and hashing
 * follow the usual Map.Entry rules over key and value, so an entry can equal any other Map.Entry
 * implementation. Writes through setValue first ask the owner map to confirm it is still mutable.
 */
package unnamed;

import java.util.Map;

public final class ComparableMapEntry implements Map.Entry, Comparable {
    public final SortedEntryMap owner;
    public final Comparable key;
    public Object value;

    public ComparableMapEntry(SortedEntryMap owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        // The cast throws ClassCastException for anything that is not a ComparableMapEntry, and a
        // null key here throws NullPointerException.
        ComparableMapEntry otherEntry = (ComparableMapEntry) other;
        return this.key.compareTo(otherEntry.key);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof Map.Entry) {
            Map.Entry otherEntry = (Map.Entry) other;
            // Both key and value are compared null-aware, so two entries with null keys and null
            // values are equal.
            if ((this.key == null ? otherEntry.getKey() == null : this.key.equals(otherEntry.getKey()))
                    && (this.value == null ? otherEntry.getValue() == null : this.value.equals(otherEntry.getValue()))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Comparable comparable = this.key;
        int hashCode = comparable == null ? 0 : comparable.hashCode();
        Object currentValue = this.value;
        // XOR of the key and value hashes, with 0 for null, e.g. key hash 6 and value hash 3 give
        // 5.
        return hashCode ^ (currentValue != null ? currentValue.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object newValue) {
        // Runs before any change, so a refused write leaves the old value in place.
        this.owner.checkMutable();
        Object oldValue = this.value;
        this.value = newValue;
        return oldValue;
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
