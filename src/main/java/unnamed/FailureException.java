/*
 * Exception type that only passes its message string to MessageException.
 */
package unnamed;

public final class FailureException extends MessageException {
    public FailureException(String s) {
        super(s);
    }
}
