package unnamed;

/** Another name of the relation loaders' ArrayMap. */
public class IdMap extends ArrayMap {

    public IdMap() {
    }

    public IdMap(int capacity) {
        super(capacity);
    }
}
