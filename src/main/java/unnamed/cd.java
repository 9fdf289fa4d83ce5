package unnamed;

/** Another name of the relation loaders' ArrayMap. */
public class cd extends ArrayMap {

    public cd() {
    }

    public cd(int capacity) {
        super(capacity);
    }
}
