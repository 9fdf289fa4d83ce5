/*
 * Read-only list view over a shared array that reads every second slot, starting at a fixed
 * offset. Elements must be non-null.
 */
package unnamed;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableListBase {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    @Override
    public Object get(int index) {
        // Bounds are checked against the view length, not the array size.
        GmsCompat.checkElementIndex(index, length);
        // Index i reads slot 2i + offset; for example, offset 1 and index 2 read elements[5].
        Object element = elements[index + index + offset];
        // A null slot throws NullPointerException instead of being returned.
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public boolean isPartialView() {
        // Always reports itself as a partial view of a larger array.
        return true;
    }

    @Override
    public int size() {
        return length;
    }

    public RegularImmutableList(Object[] objArr, int i, int i2) {
        elements = objArr;
        offset = i;
        length = i2;
    }
}
