/*
 * Keeps one shared static array of sixteen integer attribute ids.
 */
package unnamed;

public abstract class StyleableAttrs {
    public static final int[] attributeIds = {2130904162, 2130904163, 2130904164, 2130904165, 2130904166, 2130904167, 2130904168, 2130904169, 2130904170, 2130904171, 2130904172, 2130904173, 2130904174, 2130904175, 2130904176, 2130904177};
}
