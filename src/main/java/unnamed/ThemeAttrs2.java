/*
 * Abstract holder for one constant int array; it has no other members.
 */
package unnamed;

public abstract class ThemeAttrs2 {

    public static final int[] attrs = {2130903181};
}
