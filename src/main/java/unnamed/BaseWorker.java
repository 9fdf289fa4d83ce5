/*
 * Base for work items built from an androidx.work WorkerParameters: holds the Context and
 * parameters given at construction, plus a shared AtomicInteger attempt counter and a stopped
 * flag, and leaves startWork and stopWork, each returning a FutureResult, to subclasses.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseWorker {
    public final Context          context;
    public final WorkerParameters workerParams;

    public final AtomicInteger attemptCount = new AtomicInteger(-256);
    public boolean stopped;

    public BaseWorker(final Context context,
                      final WorkerParameters workerParams) {

        this.context      = context;
        this.workerParams = workerParams;
    }

    public abstract FutureResult startWork();
    public abstract FutureResult stopWork();
}
