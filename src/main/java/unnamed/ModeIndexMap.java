/*
 * Holds a lookup table sized by StringUtils.values(3), with entry 0 set to 1 and every other entry
 * left at 0.
 */
package unnamed;

public abstract class ModeIndexMap {
    public static final int[] indexMap;

    static {
        int[] iArr = new int[StringUtils.values(3).length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        indexMap = iArr;
    }
}
