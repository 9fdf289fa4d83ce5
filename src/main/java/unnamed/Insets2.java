/*
 * Mutable holder for four int edge values, with no logic of its own.
 */
package unnamed;

public final class Insets2 {
    public int bottom;
    public int left;
    public int right;
    public int top;
}
