package unnamed;

import retrofit2.Call;

/**
 * Shared static helpers (the code reaches several unrelated helpers under this one name; each
 * helper area adds the members it needs).
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** A Bundle of two key/value pairs (androidx core's bundleOf). */
    public static android.os.Bundle bundleOf(String key1, Object value1, String key2, Object value2) {
        return androidx.core.os.BundleKt.bundleOf(new kotlin.Pair(key1, value1), new kotlin.Pair(key2, value2));
    }

    /** Sends a call whose answer is not used; see {@link ApiCallback}. */
    public static <T> void enqueue(Call<T> call) {
        call.enqueue(new ApiCallback<T>());
    }

    /** Same as {@link #enqueue}. */
    public static <T> void execute(Call<T> call) {
        call.enqueue(new ApiCallback<T>());
    }

    /** Same as {@link #enqueue}. */
    public static <T> void executeCall(Call<T> call) {
        call.enqueue(new ApiCallback<T>());
    }

    /** True when every character of the text is whitespace (an empty text is blank). */
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** prefix + text + suffix, e.g. surround("%", "rss", "%") gives "%rss%" for a LIKE pattern. */
    public static String surround(String prefix, String text, String suffix) {
        return prefix + text + suffix;
    }

    /** first + second, e.g. concat("/sdcard/a", "/") gives "/sdcard/a/". */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** first + second + third, e.g. concat("%", "rss", "%") gives "%rss%" for a LIKE pattern. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** (to - from) * fraction + base: with base = from, the value that fraction of the way from from to to. */
    public static float interpolate(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }
}
