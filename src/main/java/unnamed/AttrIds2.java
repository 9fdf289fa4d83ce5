/*
 * Exposes twelve integer resource ids, in a fixed order, as one shared static array.
 */
package unnamed;

public abstract class AttrIds2 {
  public static final int[] attrIds = new int[] {
    2130903171,
    2130903172,
    2130903173,
    2130903174,
    2130903175,
    2130903176,
    2130903177,
    2130903178,
    2130903489,
    2130903814,
    2130903955,
    2130904386,
  };
}
