package unnamed;

/**
 * A simple holder class for a single value.
 */
public final class ValueHolder2 {

    /**
     * The held value.
     */
    public final StoredValue value;

    /**
     * Constructs a new holder with the given value.
     */
    public ValueHolder2(StoredValue value) {
        // Stored as given, null included; the holder never replaces it.
        this.value = value;
    }
}
