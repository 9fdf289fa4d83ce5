package unnamed;

/** Failure helpers (Kotlin require-style): each throws IllegalArgumentException with the message, but logError, which logs it. */
public final class ErrorLog {
    private ErrorLog() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** The message is first + second + third + fourth followed by the character last. */
    public static void failConcat(String first, String second, String third, String fourth, int last) {
        throw new IllegalArgumentException(first + second + third + fourth + (char) last);
    }

    /** Logs the message as an error; the caller goes on (AppServices returns no helper). */
    public static void logError(String message) {
        android.util.Log.e("ErrorLog", message);
    }

    /** The same failure under the name some callers use: throws IllegalArgumentException(message). */
    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }
}
