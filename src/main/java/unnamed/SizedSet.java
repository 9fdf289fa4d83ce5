package unnamed;

import java.util.AbstractSet;
import java.util.Set;

/**
 * Base set that takes its size from {@link #elementCount()}.
 */
public abstract class SizedSet extends AbstractSet implements Set, MutableEntry {
    public SizedSet() {}

    /**
     * Return the number of elements currently in this set.
     */
    @Override
    public final int size() {
        return elementCount();
    }

    /**
     * Return the number of elements currently in this set.
     */
    public abstract int elementCount();

    // The argument is ignored.
    public SizedSet(int i) {}
}
