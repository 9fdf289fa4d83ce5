/*
 * A timeout exception whose stack trace is replaced with an empty array, so creating one records
 * no frames.
 */
package unnamed;

import java.util.concurrent.TimeoutException;

public final class NoStackTimeoutException extends TimeoutException {

    @Override
    public final Throwable fillInStackTrace() {
        synchronized(this) {
            setStackTrace(new StackTraceElement[0]);
        }
        return this;
    }

    public NoStackTimeoutException(String message) {
        super(message);
    }



}
