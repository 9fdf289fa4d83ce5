package unnamed;

/**
 * A function that takes no arguments and returns a value.
 */
public interface Producer extends Marker{
    /**
     * Returns the produced value.
     */
    Object invoke();
}
