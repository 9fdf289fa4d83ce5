/*
 * Keeps a map ordered by Comparable keys: the lowest entries, up to 16, sit in a sorted array
 * found by binary search, and the rest in an overflow map that starts as a shared empty map and
 * becomes a TreeMap on first write. Inserts push the array's largest entry into the overflow when
 * it is full, and removals refill the array from the overflow's lowest key, so a non-empty
 * overflow means a full array whose keys all sort below the overflow's. Every write first calls
 * checkMutable.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap2 extends AbstractMap {
    public Object[] entries;
    public volatile EntrySetView entrySetView;
    public boolean immutable;
    public Map overflowEntries;
    public Map descendingOverflowEntries;
    /**
     * Counts filled array slots only; size() adds the overflow count.
     */
    public int size;

    @Override
    public final void clear() {
        checkMutable();
        // Dropping the array reference means the next put allocates a fresh 16-slot array.
        if (this.size != 0) {
            this.entries = null;
            this.size = 0;
        }
        if (!this.overflowEntries.isEmpty()) {
            this.overflowEntries.clear();
        }
    }

    @Override
    public final boolean containsKey(Object o) {
        // Keys must be Comparable; a key of another type fails on this cast.
        Comparable comparable = (Comparable) o;
        int binarySearch = this.binarySearch(comparable);
        return binarySearch >= 0 || this.overflowEntries.containsKey(comparable);
    }

    @Override
    public final Set entrySet() {
        if (this.entrySetView == null) {
            this.entrySetView = new EntrySetView(this, 2);
        }
        return this.entrySetView;
    }

    @Override
    public final Object get(Object o) {
        Comparable comparable = (Comparable) o;
        final int binarySearch = this.binarySearch(comparable);
        if (binarySearch >= 0) {
            final ArrayMapEntry2 arrayMapEntry2 = (ArrayMapEntry2) this.entries[binarySearch];
            return arrayMapEntry2.value;
        }
        return this.overflowEntries.get(comparable);
    }

    @Override
    public final Object put(Object k, Object v) {
        return this.putSorted((Comparable) k, v);
    }

    @Override
    public final Object remove(Object o) {
        this.checkMutable();
        final Comparable comparable = (Comparable) o;
        final int binarySearch = this.binarySearch(comparable);
        if (binarySearch >= 0) {
            return this.removeArrayEntry(binarySearch);
        }
        if (this.overflowEntries.isEmpty()) {
            return null;
        }
        return this.overflowEntries.remove(comparable);
    }

    @Override
    public final int size() {
        return this.size + this.overflowEntries.size();
    }

    public final Set getOverflowEntries() {
        if (this.overflowEntries.isEmpty()) {
            return Collections.EMPTY_SET;
        }
        return this.overflowEntries.entrySet();
    }

    public final ArrayMapEntry2 getEntryAt(final int n) {
        if (n < this.size) {
            return (ArrayMapEntry2) this.entries[n];
        }
        throw new ArrayIndexOutOfBoundsException(n);
    }

    // Returns the index of the key in the array, or -(insertion point + 1) when it is absent.
    public final int binarySearch(final Comparable comparable) {
        int i = 0;
        int size = this.size;
        --size;
        // Compares with the last key first, so appending keys in ascending order costs one
        // comparison.
        if (size >= 0) {
            final int compareTo = comparable.compareTo(((ArrayMapEntry2) this.entries[size]).key);
            if (compareTo > 0) {
                return -(size + 2);
            }
            if (compareTo == 0) {
                return size;
            }
        }
        while (i <= size) {
            final int n = (i + size) / 2;
            final int compareTo2 = comparable.compareTo(((ArrayMapEntry2) this.entries[n]).key);
            if (compareTo2 < 0) {
                size = n - 1;
            }
            else if (compareTo2 > 0) {
                i = n + 1;
            }
            else {
                return n;
            }
        }
        // Example with keys [2, 5, 9]: 12 returns -4 from the last-key check (insertion point 3);
        // 7 narrows to i=2 and returns -3 (insertion point 2); an empty array returns -1.
        return -(i + 1);
    }

    public final void checkMutable() {
        if (!this.immutable) {
            return;
        }
        Checks.failImmutable();
    }

    public final SortedMap getMutableOverflowEntries() {
        this.checkMutable();
        // Swaps the shared empty map, which accepts no puts, for a TreeMap on first write; the
        // array refill relies on its ascending iteration.
        if (this.overflowEntries.isEmpty() && !(this.overflowEntries instanceof TreeMap)) {
            final TreeMap overflowEntries = new TreeMap<>();
            this.descendingOverflowEntries = overflowEntries.descendingMap();
            this.overflowEntries = overflowEntries;
        }
        return (SortedMap)this.overflowEntries;
    }

    public final Object removeArrayEntry(final int n) {
        this.checkMutable();
        final Object[] entries = this.entries;
        final Object value = ((ArrayMapEntry2) entries[n]).value;
        System.arraycopy(entries, n + 1, entries, n, this.size - n - 1);
        --this.size;
        // Refills the freed last slot with the overflow's lowest key, the first one TreeMap's
        // iterator yields, so the array stays full and below every overflow key.
        if (!this.overflowEntries.isEmpty()) {
            final Iterator iterator = this.getMutableOverflowEntries().entrySet().iterator();
            final Map.Entry entry = (Map.Entry) iterator.next();
            this.entries[this.size] = new ArrayMapEntry2(this, (Comparable) entry.getKey(), entry.getValue());
            ++this.size;
            iterator.remove();
        }
        return value;
    }

    public final Object putSorted(final Comparable comparable, final Object value) {
        this.checkMutable();
        final int binarySearch = this.binarySearch(comparable);
        if (binarySearch >= 0) {
            // Existing key: the value is replaced through the entry's setValue and its result
            // returned.
            return ((ArrayMapEntry2) this.entries[binarySearch]).setValue(value);
        }
        this.checkMutable();
        if (this.entries == null) {
            this.entries = new Object[16];
        }
        final int n = -(binarySearch + 1);
        // n reaches 16 only when the array is full and the key exceeds its last key, so the entry
        // goes to the overflow and TreeMap's previous value is returned.
        if (n >= 16) {
            return this.getMutableOverflowEntries().put(comparable, value);
        }
        // A full array hands its largest entry to the overflow first, keeping every overflow key
        // above every array key.
        if (this.size == 16) {
            final ArrayMapEntry2 arrayMapEntry2 = (ArrayMapEntry2) this.entries[15];
            --this.size;
            this.getMutableOverflowEntries().put(arrayMapEntry2.key, arrayMapEntry2.value);
        }
        // Moves slots n to 14 one step right; slot 15 is past size or already moved out. Example:
        // full array, n=2: entry 15 goes to the overflow, 13 entries shift, the new one lands at
        // slot 2.
        System.arraycopy(this.entries, n, this.entries, n + 1, 15 - n);
        this.entries[n] = new ArrayMapEntry2(this, comparable, value);
        ++this.size;
        return null;
    }

    public SmallSortedMap2() {
        this.overflowEntries = Collections.EMPTY_MAP;
        this.descendingOverflowEntries = this.overflowEntries;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        }

        if (!(other instanceof SmallSortedMap2)) {
            return super.equals(other);
        }

        SmallSortedMap2 that = (SmallSortedMap2) other;

        int mySize = size();

        if (mySize != that.size()) {
            return false;
        }

        int arraySize = this.size;

        // Equal totals but different array sizes mean positions don't line up, so comparison falls
        // back to the entry sets.
        if (arraySize != that.size) {
            return this.entrySet().equals(that.entrySet());
        }

        // Both arrays are sorted, so equal maps hold equal entries at each index.
        for (int i = 0; i < arraySize; i++) {
            if (!this.getEntryAt(i).equals(that.getEntryAt(i))) {
                return false;
            }
        }

        if (arraySize != mySize) {
            return this.overflowEntries.equals(that.overflowEntries);
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int h = 0;
        int listSize = this.size;

        for (int i = 0; i < listSize; i++) {
            h += this.entries[i].hashCode();
        }

        // Adds the overflow map's hash, which for a Map is the sum of its entry hashes, so the
        // total is a sum over all entries.
        if (this.overflowEntries.size() > 0) {
            h += this.overflowEntries.hashCode();
        }

        return h;
    }
}
