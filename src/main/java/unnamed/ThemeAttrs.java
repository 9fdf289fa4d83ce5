/*
 * Holds a fixed array of four attribute resource ids.
 */
package unnamed;

public abstract class ThemeAttrs {
    public static final int[] colorAttrs = {2130903291, 2130903292, 2130903293, 2130903294};
}
