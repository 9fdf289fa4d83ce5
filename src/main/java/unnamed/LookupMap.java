package unnamed;

/** Another name of the relation loaders' ArrayMap. */
public class LookupMap extends ArrayMap {

    public LookupMap() {
    }

    public LookupMap(int capacity) {
        super(capacity);
    }
}
