package unnamed;

/**
 * A function that takes no arguments and returns a value.
 */
public interface Producer extends Marker, kotlin.jvm.functions.Function0<Object> {
    /**
     * Returns the produced value.
     */
    Object invoke();
}
