package unnamed;

/**
 * The key-to-relation map a Room relation loader fills (an androidx ArrayMap).
 */
public class RelationMap<K, V> extends ArrayMap<K, V> {

    public RelationMap() {
    }

    public RelationMap(int capacity) {
        super(capacity);
    }
}
