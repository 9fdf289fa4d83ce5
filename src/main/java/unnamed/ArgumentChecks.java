/*
 * Checks that a string argument is neither null nor whitespace-only and passes the message to
 * ErrorLog.log when the check fails; a blank message is first replaced by a default text.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class ArgumentChecks {
    static {
        Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.-]*://\\S+");
    }

    public static void checkNotBlank(String string, String message) {
        boolean predicate = string != null && !string.trim().equals("");
        if (message.trim().length() <= 0) {
            message = "Received an invalid parameter";
        }
        if (!predicate) {
            ErrorLog.log(message);
        }
    }
}
