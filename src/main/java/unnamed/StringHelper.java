package unnamed;

/**
 * String concatenation helpers that R8 pulled out of their callers.
 */
public abstract class StringHelper {

    /** Returns {@code first} followed by {@code second}. */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** Returns {@code prefix} followed by the decimal {@code value} (e.g. 3, "attns" gives "attns3"). */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
