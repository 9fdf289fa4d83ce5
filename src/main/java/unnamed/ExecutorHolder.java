/*
 * Holds one shared WorkerExecutor, built once when the class loads, with argument 14.
 */
package unnamed;

public final class ExecutorHolder {
    public static final WorkerExecutor executor = new WorkerExecutor(14);
}
