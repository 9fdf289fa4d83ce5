/*
 * Mutable holder that adds four public int fields, bottom, left, right and top, to Bounds2.
 */
package unnamed;

public final class Bounds extends Bounds2 {
      public int bottom;
      public int left;
      public int right;
      public int top;
}
