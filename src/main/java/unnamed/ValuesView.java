/*
 * Presents the values of an ArrayMap2 as a live Collection: reads and removals go straight to the
 * map, while adding is unsupported.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class ValuesView extends AbstractCollection implements Collection, MutableEntry {
    public final ArrayMap2 map;

    public ValuesView(ArrayMap2 map) {
        this.map = map;
    }

    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(Collection collection) {
        // The null check runs first, so a null argument raises NullPointerException rather than
        // UnsupportedOperationException.
        collection.getClass();
        throw new UnsupportedOperationException();
    }

    public final void clear() {
        this.map.clear();
    }

    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    public final Iterator iterator() {
        return new ValueIterator(this.map, 2);
    }

    /**
     * Checks mutability before searching, then removes the whole entry at the index findValue
     * returns; a negative index means no match, and nothing changes.
     */
    public final boolean remove(Object obj) {
        ArrayMap2 map = this.map;
        map.checkIsMutable();
        int n = map.findValue(obj);
        if (n < 0) {
            return false;
        }
        map.removeEntryAt(n);
        return true;
    }

    public final boolean removeAll(Collection collection) {
        collection.getClass();
        this.map.checkIsMutable();
        // The inherited bulk removal walks iterator(), so each removal goes through the
        // ValueIterator; the mutability check runs once, up front.
        return super.removeAll(collection);
    }

    public final boolean retainAll(Collection collection) {
        collection.getClass();
        this.map.checkIsMutable();
        return super.retainAll(collection);
    }

    public final int size() {
        // Reads the map's size field directly.
        return this.map.size;
    }
}
