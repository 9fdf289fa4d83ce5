/*
 * Immutable list over the first elementCount slots of a backing array, with one shared EMPTY
 * instance for zero elements. Indexes are checked against elementCount, not the array length. For
 * example, with an 8-slot array and a count of 3, get(5) fails.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectArrayList extends ImmutableListBase {
    public static final ImmutableObjectArrayList EMPTY;
    public final transient Object[] elements;
    public final transient int elementCount;

    static {
        EMPTY = new ImmutableObjectArrayList(0, new Object[0]);
    }

    public ImmutableObjectArrayList(int elementCount, Object[] elements) {
        this.elements = elements;
        this.elementCount = elementCount;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalOffset() {
        return 0;
    }

    @Override
    public final int internalLength() {
        return this.elementCount;
    }

    @Override
    public final int copyIntoArray(Object[] target) {
        Object[] source = this.elements;
        int count = this.elementCount;
        // The target must hold at least count slots, since copying always starts at index 0 in
        // both arrays.
        System.arraycopy(source, 0, target, 0, count);
        return count;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, this.elementCount);
        Object element = this.elements[index];
        // A null slot inside the range throws rather than being returned.
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int size() {
        return this.elementCount;
    }
}
