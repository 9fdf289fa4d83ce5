/*
 * Failed result holding the Throwable behind a close. Two instances are equal when
 * TaskUtils.equalsNullable accepts their causes, a null cause hashes to 0, and toString prints
 * Closed(cause).
 */
package unnamed;

public final class ClosedCause extends FailedResult {
    public final Throwable cause;

    public ClosedCause(final Throwable cause) {
        this.cause = cause;
    }

    public final boolean equals(final Object o) {
        if (o instanceof ClosedCause) {
            final ClosedCause closedCause = (ClosedCause) o;
            final Throwable cause = this.cause;
            final Throwable cause2 = closedCause.cause;
            if (TaskUtils.equalsNullable(cause, cause2)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        final Throwable cause = this.cause;
        int hashCode;
        if (cause != null) {
            hashCode = cause.hashCode();
        } else {
            hashCode = 0;
        }
        return hashCode;
    }

    public final String toString() {
        return "Closed(" + this.cause + ")";
    }
}
