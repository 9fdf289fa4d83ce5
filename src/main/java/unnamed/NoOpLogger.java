/*
 * A logger that discards every message; withTag and withThrowable return the same instance, so
 * chained calls stay no-ops.
 */
package unnamed;

public final class NoOpLogger implements LoggingApi, Logger3 {

    @Override
    public final Logger3 withTag() {
        return this;
    }

    @Override
    public final Logger3 withThrowable(Throwable throwable) {
        return this;
    }

    @Override
    public final void log(String message, Object[] args) {}
}
