/*
 * Holds a lock object, an initially empty list and a running flag that starts false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class TaskQueue {
    public final Object lock;
    public final ArrayList queue;
    public boolean isRunning;

    public TaskQueue(Executor executor, ActivityLazyInitializer callback) {
        this.lock = new Object();
        this.queue = new ArrayList();
    }
}
