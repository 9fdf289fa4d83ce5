/*
 * Single-method function type turning one value into another.
 */
package unnamed;

public interface ValueMapper {
    Object apply(Object value);
}
