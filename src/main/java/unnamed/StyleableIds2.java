/*
 * Holds five int arrays of attribute ids, built once by the static initializer when the class is
 * first loaded. The class is abstract and has no instance members.
 */
package unnamed;

public abstract class StyleableIds2 {
    public static final int[] GeneralAttrs;
    public static final int[] IconAttrs;
    public static final int[] StateAttrs;
    public static final int[] TextAttrs;
    public static final int[] TileAttrs;

    static {
        // Within each array the ids are in ascending order.
        TileAttrs = new int[]{2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903694};
        StateAttrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903685, 2130903695, 2130903696, 2130903697, 2130904604};
        TextAttrs = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        IconAttrs = new int[]{16843173, 16844052};
        GeneralAttrs = new int[]{16843173, 16843551, 16844359, 2130903096, 2130903819};
    }
}
