package unnamed;

import java.util.concurrent.Callable;

/**
 * A unit of database work handed to an executor or a transaction runner. Kind 15 wraps a
 * Callable whose result is returned; kind 16 (and any other kind) wraps a Runnable and returns
 * null.
 */
public final class DbTask implements Runnable, Callable<Object> {
    public final Object task;
    public final int kind;

    public DbTask(Object task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        if (kind == 15) {
            return ((Callable<?>) task).call();
        }
        ((Runnable) task).run();
        return null;
    }

    @Override
    public final void run() {
        try {
            call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
