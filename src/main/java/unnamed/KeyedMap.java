package unnamed;

/**
 * Relation map of the DAO reads: parent id to the list of loaded children (an ArrayMap).
 */
public class KeyedMap<K, V> extends ArrayMap<K, V> {
    public KeyedMap(int capacity) {
        super(capacity);
    }
}
