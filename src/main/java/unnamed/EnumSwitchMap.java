/*
 * Holds a static int table filled once while the class loads, mapping positions 0 to 8 to the
 * values 1 to 9 in a fixed order.
 */
package unnamed;

public abstract class EnumSwitchMap {

    public static final int[] ordinalMap;

    static {
        // The length comes from the array StringUtils.B(9) returns; each assignment has its own
        // try, so a NoSuchFieldError in one leaves the rest filled, and unset slots stay 0. Index
        // 6 gets 3 while indices 2 to 5 get 4 to 7.
        int[] map = new int[StringUtils.B(9).length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[6] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[5] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[8] = 9;
        } catch (NoSuchFieldError e) {}
        ordinalMap = map;
    }
}
