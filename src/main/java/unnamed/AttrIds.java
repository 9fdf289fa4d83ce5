/*
 * Holds a shared constant array of three int identifiers, in order.
 */
package unnamed;

public abstract class AttrIds {
    public static final int[] attrIds = {
            2130903220,
            2130903370,
            2130904233,
    };
}
