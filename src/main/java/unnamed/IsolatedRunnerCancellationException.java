/*
 * A CancellationException with a fixed message that carries the DispatchAdapter passed in as job.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class IsolatedRunnerCancellationException extends CancellationException {
    public final DispatchAdapter job;

    public IsolatedRunnerCancellationException(DispatchAdapter job) {
        super("Cancelled isolated runner");
        this.job = job;
    }
}
