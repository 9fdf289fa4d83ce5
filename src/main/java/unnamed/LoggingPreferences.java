/*
 * Holds a boolean TypedKey for the do_not_log_to_logcat preference.
 */
package unnamed;

public abstract class LoggingPreferences {
    public static final TypedKey doNotLogToLogcatPref = new TypedKey("do_not_log_to_logcat", Boolean.class, false, false);
}
