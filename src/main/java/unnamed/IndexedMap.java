package unnamed;

/**
 * androidx ArrayMap as the Inoreader feed query uses it to collect relations: keys are feed ids,
 * values the loaded categories or ext rows.
 */
public class IndexedMap<K, V> extends androidx.collection.ArrayMap<K, V> {

    public IndexedMap() {
    }

    public IndexedMap(int capacity) {
        super(capacity);
    }
}
