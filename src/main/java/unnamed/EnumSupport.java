package unnamed;

/**
 * Enum values stored as ints (R8's unboxed enums): 0 is no value, n is the value of ordinal n - 1.
 */
public final class EnumSupport {

    private EnumSupport() {
    }

    /** The ordinal of the stored value (1 gives 0). */
    public static int ordinal(int value) {
        return value - 1;
    }
}
