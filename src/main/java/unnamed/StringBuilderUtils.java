package unnamed;

/** Shared StringBuilder tail (an outlined append-and-finish). */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /** Appends value then text to builder and returns the built string. */
    public static String appendAndBuild(int value, String text, StringBuilder builder) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }
}
