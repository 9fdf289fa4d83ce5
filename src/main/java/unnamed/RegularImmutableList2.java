/*
 * Immutable list over an array in which only the first length slots count. get checks the index
 * against length and rejects null slots. getInternalArray, getOffset and getEndIndex expose the
 * backing array and its live range from 0 to length. copyInto writes exactly length elements to
 * the start of the caller's array. EMPTY is one shared zero-length instance.
 */
package unnamed;

import java.util.Objects;

public final class RegularImmutableList2 extends BaseImmutableList {
    public static final RegularImmutableList2 EMPTY = new RegularImmutableList2(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    /**
     * Keeps the given array reference as is, so later writes to that array would show through this
     * list.
     */
    public RegularImmutableList2(int i, Object[] objArr) {
        this.elements = objArr;
        this.length = i;
    }

    @Override
    public final Object get(int i) {
        DataStoreUtils.checkElementIndex(i, this.length);
        Object obj = this.elements[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Object[] getInternalArray() {
        return this.elements;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i = this.length;
        // The destination must hold at least length slots; for a list of 3 elements, copyInto
        // writes slots 0 to 2 and returns 3.
        System.arraycopy(objArr2, 0, objArr, 0, i);
        return i;
    }

    @Override
    public final int getEndIndex() {
        return this.length;
    }
}
