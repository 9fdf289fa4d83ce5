package unnamed;

/**
 * A two-argument function over untyped values; callers cast the arguments and the result.
 */
public interface BinaryFunction extends Marker {
    Object invoke(Object pref, Object asPref);
}
