package unnamed;

import android.content.Context;

/**
 * The base of the app's own sync job (SyncWorker): the context it runs in, whether it was started
 * in the foreground, how many times it may be retried (getAttemptLimit) and a stop flag that the
 * job checks between its steps (stop() sets it; the running step still finishes).
 */
public abstract class SyncJob {
    public final Context context;
    public final boolean foreground;
    public volatile boolean stopped;

    public SyncJob(Context context, boolean foreground) {
        this.context = context;
        this.foreground = foreground;
    }

    /** How many times a failed run is retried. */
    public abstract int getAttemptLimit();

    public final boolean isStopped() {
        return stopped;
    }

    public final void stop() {
        stopped = true;
    }
}
