/*
 * Provides a one-thread background executor and a blocking wait for a Cancellable task. awaitTask
 * registers a completion listener on that executor and waits on a latch for a bounded time. It
 * then turns the task's final state into a normal return or an exception. A shutdown hook runs an
 * ExecutorRunnable over the executor.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public abstract class TaskExecutors {

    public static final ExecutorService backgroundExecutor;

    static {
        AtomicLong atomicLong = new AtomicLong(1L);
        CountingThreadFactory threadFactory = new CountingThreadFactory(atomicLong);
        // With an unbounded queue, tasks are rejected only after shutdown, and DiscardPolicy drops
        // those silently.
        ThreadPoolExecutor.DiscardPolicy executionHandler = new ThreadPoolExecutor.DiscardPolicy();
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        ThreadPoolExecutor threadPoolExecutor =
                new ThreadPoolExecutor(
                        1, 1, 0L, TimeUnit.MILLISECONDS, queue, threadFactory, executionHandler);

        // The wrapper hides the ThreadPoolExecutor so that callers cannot reconfigure it.
        ExecutorService executorService = Executors.unconfigurableExecutorService(threadPoolExecutor);

        final ExecutorRunnable shutdownTask = new ExecutorRunnable(executorService, 1);
        Runtime.getRuntime()
                .addShutdownHook(
                        new Thread(shutdownTask, "Crashlytics Shutdown Hook for awaitEvenIfOnMainThread task continuation executor"));

        backgroundExecutor = executorService;
    }

    public static void awaitTask(Cancellable task) throws InterruptedException, TimeoutException {

        final CountDownLatch countDownLatch = new CountDownLatch(1);
        CallbackAdapter listener = new CallbackAdapter(countDownLatch, 13);
        task.addCompletionListener(backgroundExecutor, listener);

        // The wait is 3000 ms on the main thread and 4000 ms elsewhere; await's boolean result is
        // ignored.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            countDownLatch.await(3000L, TimeUnit.MILLISECONDS);
        } else {
            countDownLatch.await(4000L, TimeUnit.MILLISECONDS);
        }

        // Success is checked first, so a task that finishes just after the wait still returns
        // normally; an unfinished one ends in TimeoutException.
        if (task.isSuccessful()) {
            task.getResult();
        } else if (task.canceled) {
            throw new CancellationException("Task is already canceled");
        } else if (task.isComplete()) {
            throw new IllegalStateException(task.getException());
        } else {
            throw new TimeoutException();
        }
    }
}
