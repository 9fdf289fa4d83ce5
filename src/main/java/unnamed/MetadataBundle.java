/*
 * Holds typed metadata pairs in one flat array, with each key followed by its value, and size
 * counts pairs. Lookups scan the array linearly. put overwrites the value of an existing
 * non-nullable key, or otherwise appends a pair and doubles the array when it is full.
 */
package unnamed;

import java.util.Arrays;

public final class MetadataBundle extends AbstractMetadata {
    /**
     * Keys sit at even slots and values at odd ones. With size 3, entries[4] is the third key and
     * entries[5] is its value.
     */
    public Object[] entries;
    public int size;

    public final int indexOf(TypedKey key) {
        for (int i = 0; i < this.size; i++) {
            // Returns the pair index, not the array slot, so callers double it to reach the key or
            // value.
            if (this.entries[i + i].equals(key)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Metadata{");
        for (int i = 0; i < this.size; i++) {
            sb.append(" '");
            sb.append(getKey(i));
            sb.append("': ");
            sb.append(getValue(i));
        }
        sb.append(" }");
        return sb.toString();
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final TypedKey getKey(int i) {
        if (i < this.size) {
            return (TypedKey) this.entries[i + i];
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final Object getValue(int i) {
        if (i < this.size) {
            return this.entries[i + i + 1];
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final Object get(TypedKey key) {
        int iIndexOf = indexOf(key);
        if (iIndexOf != -1) {
            // Class.cast gives the value back as the key's declared type and throws
            // ClassCastException when the stored value is of another type.
            return key.type.cast(this.entries[iIndexOf + iIndexOf + 1]);
        }
        return null;
    }

    public final void put(TypedKey key, Object value) {
        // Nullable keys skip the lookup, so putting the same nullable key twice appends a second
        // pair instead of replacing the first.
        if (!key.nullable) {
            int iIndexOf = indexOf(key);
            if (iIndexOf != -1) {
                this.entries[iIndexOf + iIndexOf + 1] = value;
                return;
            }
        }
        int i = this.size + 1;
        Object[] objArr = this.entries;
        int length = objArr.length;
        int i2 = i + i;
        // Grows only when the new pair would pass the end. With 8 slots and size 4, the needed 10
        // slots exceed 8, so the array doubles to 16.
        if (i2 > length) {
            objArr = Arrays.copyOf(objArr, length + length);
            this.entries = objArr;
        }
        int i3 = this.size;
        int i4 = i3 + i3;
        objArr[i4] = key;
        objArr[i4 + 1] = value;
        this.size = i3 + 1;
    }
}
