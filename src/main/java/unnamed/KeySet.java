package unnamed;

/** Another name of the relation loaders' ArrayMap. */
public class KeySet extends ArrayMap {

    public KeySet() {
    }

    public KeySet(int capacity) {
        super(capacity);
    }
}
