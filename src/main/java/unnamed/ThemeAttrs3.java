/*
 * Holds one static array of thirteen fixed int values, in ascending order, for callers to share.
 */
package unnamed;

public abstract class ThemeAttrs3 {

    public static final int[] ATTRS = new int[]{
            16843071,
            16843072,
            2130903226,
            2130903227,
            2130903228,
            2130903230,
            2130903231,
            2130903232,
            2130903427,
            2130903428,
            2130903430,
            2130903431,
            2130903433,
    };
}
