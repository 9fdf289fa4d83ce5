package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * Abstract list whose size and element removal are supplied by subclasses.
 *
 * @param <T> element type
 */
public abstract class IndexedList <T> extends AbstractList <T> implements List<T>, OrderedCollection<T> {

    public IndexedList() {}

    /**
     * remove(int) and size() are final and forward to removeAt and getElementCount, so subclasses
     * supply only those two.
     */
    @Override
    public final T remove(int index) {
        return removeAt(index);
    }

    @Override
    public final int size() {
        return getElementCount();
    }

    public abstract int getElementCount();

    public abstract T removeAt(int index);

    public IndexedList(int i) {}
}
