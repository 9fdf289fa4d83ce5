/*
 * Holds a one-element attribute array containing only the orientation attribute.
 */
package unnamed;

public abstract class OrientationAttrs {
    public static final int[] orientationAttrs = new int[]{android.R.attr.orientation};
}
