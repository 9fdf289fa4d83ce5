package unnamed;

/**
 * androidx ArrayMap from keys to objects, as the database relation loaders use it: keys are the
 * parent ids, values the loaded children.
 */
public class ArrayMap<K, V> extends androidx.collection.ArrayMap<K, V> {

    public ArrayMap() {
    }

    public ArrayMap(int capacity) {
        super(capacity);
    }
}
