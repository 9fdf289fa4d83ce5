/*
 * Runs a task and reports its outcome to the ResultHolder held in the callback's target field. The
 * mode chooses how: mode 0 reports a failure and rethrows it, mode 1 reports a failure and
 * swallows it, and any other mode also reports success by completing with null.
 */
package unnamed;

public final class RunnableCallbackWrapper implements Runnable {

    public final int mode;
    public final Runnable task;
    public final ResultWrapper callback;

    public RunnableCallbackWrapper(Runnable task,
                                   ResultWrapper callback,
                                   int mode) {
        this.mode = mode;

        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void run() {

        int mode = this.mode;
        ResultWrapper callback = this.callback;
        Runnable task = this.task;

        switch (mode) {
            case 0: {
                try {
                    task.run();
                } catch (Exception e) {
                    ((ResultHolder) callback.target).fail(e);
                    // Rethrowing after reporting lets the exception reach whatever thread runs
                    // this Runnable.
                    throw e;
                }

                return;
            }

            // A failure is reported but swallowed, so run returns normally either way.
            case 1: {

                try {
                    task.run();
                    return;
                } catch (Exception e) {
                    ((ResultHolder) callback.target).fail(e);

                    return;
                }

            }

            // Only this branch calls complete, so modes 0 and 1 never report success.
            default: {

                ResultSink sink = (ResultHolder) callback.target;
                try {
                    task.run();
                    // complete runs only if the task returned without throwing.
                    sink.complete(null);
                } catch (Exception e) {
                    sink.fail(e);
                }

            }
        }
    }
}
