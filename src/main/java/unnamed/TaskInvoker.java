/*
 * Contract for running a query function under a string key within a continuation, returning an
 * object.
 */
package unnamed;

public interface TaskInvoker {
    Object invoke(final String p0, final QueryFunction p1, final ContinuationImpl p2);
}
