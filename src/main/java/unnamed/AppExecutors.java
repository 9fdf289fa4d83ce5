package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The app's executors: one background pool for disk and network work and the main thread.
 * {@code host} is the main-thread executor under the name some callers use.
 */
public final class AppExecutors {
    public final ExecutorService diskIO;
    public final MainThreadExecutor mainThread;
    public final MainThreadExecutor host;

    public AppExecutors() {
        this.diskIO = Executors.newFixedThreadPool(4, new NamedThreadFactory2("pluma-io"));
        this.mainThread = new MainThreadExecutor();
        this.host = this.mainThread;
    }

    public void execute(Runnable runnable) {
        diskIO.execute(runnable);
    }

    public void post(Runnable runnable) {
        diskIO.execute(runnable);
    }

    public void runInBackground(Runnable runnable) {
        diskIO.execute(runnable);
    }

    public <T> Future<T> submit(Callable<T> callable) {
        return diskIO.submit(callable);
    }

    public void runOnMainThread(Runnable runnable) {
        mainThread.execute(runnable);
    }

    /** Daemon threads with a readable name. */
    static final class NamedThreadFactory2 implements java.util.concurrent.ThreadFactory {
        private final String prefix;
        private final java.util.concurrent.atomic.AtomicInteger count = new java.util.concurrent.atomic.AtomicInteger();

        NamedThreadFactory2(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, prefix + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    }
}
