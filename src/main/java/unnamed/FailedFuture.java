/*
 * Holds the Throwable that a future failed with.
 */
package unnamed;

public final class FailedFuture {
    public final Throwable exception;

    static {
        new FailedFuture(new SimpleThrowable("Failure occurred while trying to finish a future.", 2));
    }

    public FailedFuture(final Throwable throwable) {
        this.exception = throwable;
    }
}
