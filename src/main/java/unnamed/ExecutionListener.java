/*
 * Node pairing a Runnable with the Executor it should run on; nodes link through next. EMPTY has a
 * null task and a null executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutionListener {
    public static final ExecutionListener EMPTY = new ExecutionListener();
    public final Runnable task;
    public final Executor executor;
    /**
     * Left mutable so a node can be chained after it is built.
     */
    public ExecutionListener next;

    public ExecutionListener(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }

    public ExecutionListener() {
        this.task = null;
        this.executor = null;
    }
}
