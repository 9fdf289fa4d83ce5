/*
 * A sorted map that keeps up to 16 entries in a sorted list searched by binary search, and puts
 * any further entries in an overflow map that becomes a TreeMap on first use. Keys must be
 * mutually Comparable. put and remove keep every list key below every overflow key: a full list
 * moves its largest entry to the overflow, and removing a list entry pulls the smallest overflow
 * entry back. Every mutator first checks the immutable flag.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap extends AbstractMap {
    public static final int INITIAL_INDEX = 0;
    
    public List entries;
    public Map overflowMap;
    public boolean immutable;
    public volatile EntrySetView entrySetView;
    /**
     * Descending view of the overflow TreeMap, created together with it.
     */
    public Map descendingView;
    
    public static SmallSortedMap emptyMap() {
        SmallSortedMap map = new SmallSortedMap();
        // Starts with immutable empty collections; putEntry and getOverflowSortedMap replace them
        // once the map is written to.
        map.entries = Collections.emptyList();
        map.descendingView = Collections.emptyMap();
        map.overflowMap = Collections.emptyMap();
        return map;
    }
    
    /**
     * Returns the index of key, or -(insertion point + 1); for list keys [2, 5, 9], key 5 gives 1,
     * key 3 gives -2 and key 12 gives -4.
     */
    public final int binarySearchEntries(Comparable key) {
        int low = 0;
        int high = entries.size() - 1;
        if (high >= 0) {
            int cmp = key.compareTo(((ComparableMapEntry) entries.get(high)).key);
            if (cmp > 0) {
                // The key is larger than the last entry, so the insertion point is the list size
                // and no search is needed.
                return -(high + 2);
            }
            if (cmp == 0) {
                return high;
            }
        }
        
        while (low <= high) {
            int mid = (low + high) / 2;
            int cmp = key.compareTo(((ComparableMapEntry) entries.get(mid)).key);
            if (cmp < 0) {
                high = mid - 1;
            } else if (cmp > 0) {
                low = mid + 1;
            } else {
                return mid;
            }
        }
        return -(low + 1);
    }
    
    public final void checkMutable() {
        if (immutable) {
            ExceptionUtils.throwUnsupportedOperation();
        }
    }
    
    public final Map.Entry
    getArrayEntry(int index) {
        return (Map.Entry) entries.get(index);
    }
    
    @Override public final void clear() {
        checkMutable();
        if (!entries.isEmpty()) entries.clear();
        if (!overflowMap.isEmpty()) overflowMap.clear();
    }
    
    @Override public final boolean containsKey(Object key) {
        Comparable comparableKey = (Comparable) key;
        // A non-Comparable key fails the cast; the list is checked first, then the overflow.
        return binarySearchEntries(comparableKey) >= 0 || overflowMap.containsKey(comparableKey);
    }
    
    public final Set getOverflowEntrySet() {
        // Returns a shared empty set instead of touching an empty overflow map.
        return overflowMap.isEmpty() ? Collections.emptySet() : overflowMap.entrySet();
    }
    
    public final SortedMap getOverflowSortedMap() {
        checkMutable();
        // Swaps an empty non-TreeMap overflow, such as the one from emptyMap, for a new TreeMap; a
        // non-empty overflow must already be a TreeMap for the cast below.
        if (overflowMap.isEmpty() && !(overflowMap instanceof TreeMap)) {
            overflowMap = new TreeMap();
            descendingView = ((TreeMap) overflowMap).descendingMap();
        }
        return (SortedMap) overflowMap;
    }
    
    @Override public final Set entrySet() {
        if (entrySetView == null) {
            entrySetView = new EntrySetView(this, 1);
        }
        return entrySetView;
    }
    
    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        // Any other Map is compared by AbstractMap's rules.
        if (!(o instanceof SmallSortedMap)) return super.equals(o);
        
        SmallSortedMap other = (SmallSortedMap) o;
        int size = size();
        if (size != other.size()) return false;
        
        int arrayLen = entries.size();
        // Lists of different lengths cannot be compared slot by slot, so the full entry sets are
        // compared instead.
        if (arrayLen != other.entries.size()) {
            Set s1 = entrySet();
            Set s2 = other.entrySet();
            return s1.equals(s2);
        }
        
        for (int i = 0; i < arrayLen; i++) {
            if (!getArrayEntry(i).equals(other.getArrayEntry(i))) {
                return false;
            }
        }
        // The overflows are compared only when entries exist beyond the list.
        if (arrayLen != size) {
            return overflowMap.equals(other.overflowMap);
        }
        return true;
    }
    
    public final Object putEntry(Comparable key, Object value) {
        checkMutable();
        int idx = binarySearchEntries(key);
        if (idx >= 0) {
            // An existing key keeps its slot, and the entry's setValue supplies the return value.
            return ((ComparableMapEntry) entries.get(idx)).setValue(value);
        }
        checkMutable();
        if (entries.isEmpty() && !(entries instanceof ArrayList)) {
            // Capacity 16 matches the largest size the list is allowed to reach.
            entries = new ArrayList(16);
        }
        int insertPos = -(idx + 1);
        // With 16 entries and a key above all of them, the search returns -17, giving insertPos
        // 16, so the entry goes to the overflow.
        if (insertPos >= 16) {
            return getOverflowSortedMap().put(key, value);
        }
        if (entries.size() == 16) {
            // For example, with keys 1 to 16 in the list, putting 0 moves 16 to the overflow
            // before inserting 0 at index 0, keeping the list at 16 entries.
            ComparableMapEntry last = (ComparableMapEntry) entries.remove(15);
            getOverflowSortedMap().put(last.key, last.value);
        }
        entries.add(insertPos, new ComparableMapEntry(this, key, value));
        // A new key placed in the list always returns null, while a key sent to the overflow
        // returns TreeMap.put's result.
        return null;
    }
    
    @Override public final Object get(Object key) {
        Comparable ck = (Comparable) key;
        int idx = binarySearchEntries(ck);
        if (idx >= 0) {
            return ((ComparableMapEntry) entries.get(idx)).value;
        }
        return overflowMap.get(ck);
    }
    
    public final Object removeArrayEntryAt(int index) {
        checkMutable();
        Object removed = ((ComparableMapEntry) entries.remove(index)).value;
        // The TreeMap's first entry is its smallest key, so moving it back keeps the list full and
        // below every overflow key.
        if (!overflowMap.isEmpty()) {
            Iterator it = getOverflowSortedMap().entrySet().iterator();
            Map.Entry next = (Map.Entry) it.next();
            entries.add(new ComparableMapEntry(this, (Comparable) next.getKey(), next.getValue()));
            it.remove();
        }
        return removed;
    }
    
    @Override public final int hashCode() {
        int h = 0;
        int arrayLen = entries.size();
        for (int i = 0; i < arrayLen; i++) {
            h += ((ComparableMapEntry) entries.get(i)).hashCode();
        }
        // Sums the list entry hashes and adds the overflow's hash only when the overflow has
        // entries.
        return overflowMap.size() > 0 ? h + overflowMap.hashCode() : h;
    }
    
    @Override public final Object put(Object key, Object value) {
        return putEntry((Comparable) key, value);
    }
    
    @Override public final Object remove(Object key) {
        checkMutable();
        Comparable ck = (Comparable) key;
        int idx = binarySearchEntries(ck);
        if (idx >= 0) {
            return removeArrayEntryAt(idx);
        }
        // Keys not found in the list are removed from the overflow, and an empty overflow is not
        // touched.
        return overflowMap.isEmpty() ? null : overflowMap.remove(ck);
    }
    
    @Override public final int size() {
        return entries.size() + overflowMap.size();
    }
}
