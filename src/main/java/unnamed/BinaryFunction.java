/*
 * Declares a two-argument Kotlin function type that also carries the Marker type.
 */
package unnamed;

public interface BinaryFunction extends Marker, kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object invoke(Object pref, Object asPref);
}
