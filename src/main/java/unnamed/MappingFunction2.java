/*
 * Transformer whose behaviour and target type are chosen by kind. Kind 0 may reconnect a
 * ServiceClient, kind 1 runs a TaskCallable on an executor and returns its future, and any other
 * kind wraps a FutureHolder's pending value.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzmk;

public final class MappingFunction2 implements Transformer2 {

    public final int kind;
    public final Object target;

    public MappingFunction2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Observable apply(Object input) {
        switch (this.kind) {
            case 0:
                ServiceClient process = (ServiceClient) this.target;
                int typeCode = ((zzmk) input).k;
                // A reconnect happens only for these nine codes, and only while the connection is
                // down; in every case the result is DoneFuture.NULL_RESULT.
                if ((typeCode == 29501 || typeCode == 29537 || typeCode == 29538 || typeCode == 29539 || typeCode == 29540
                        || typeCode == 29541 || typeCode == 29542 || typeCode == 29543 || typeCode == 29544)
                        && !process.connection.isConnected()) {
                    process.reconnect();
                }

                return DoneFuture.NULL_RESULT;

            case 1:
                ArticleAdapter fetcher = (ArticleAdapter) this.target;
                TaskInput task = (TaskInput) input;
                TaskCallable request = new TaskCallable(fetcher, task);
                ListeningExecutor executor = ((ExecutorProvider) fetcher.provider).executor();
                CancellableFutureTask future = new CancellableFutureTask(request);
                executor.execute(future);
                // The future is returned as soon as it is queued, so callers see completion
                // through the future rather than by waiting here.
                return future;

            default:
                FutureHolder dispatcher = (FutureHolder) this.target;
                Void returnItem = (Void) input;
                return ResultUtils.wrap((Observable) dispatcher.pending.get());
        }

    }
}
