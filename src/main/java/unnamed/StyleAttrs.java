package unnamed;

/**
 * Holds a single static array of twelve integer identifiers in a fixed order.
 */
public abstract class StyleAttrs {
    public static final int[] attrIds = {16842948, 16842987, 16842993, 2130903629, 2130903630, 2130903631, 2130903632,
            2130903633, 2130903832, 2130904223, 2130904324, 2130904339};
}
