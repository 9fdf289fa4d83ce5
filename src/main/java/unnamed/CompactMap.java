package unnamed;

/** Another name of the relation loaders' ArrayMap. */
public class CompactMap extends ArrayMap {

    public CompactMap() {
    }

    public CompactMap(int capacity) {
        super(capacity);
    }
}
