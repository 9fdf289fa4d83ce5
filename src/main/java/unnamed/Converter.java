/*
 * Single-method interface that turns an arbitrary object into a Cancellable result.
 */
package unnamed;

public interface Converter {

    Cancellable convert(Object object);
}
