/*
 * Prioritized, cancellable unit of work, identified by a class and enqueued on a Scheduler with a
 * TaskCallback.
 */
package unnamed;

public interface Task {

    Class getTaskClass();

    int getPriority();

    void run();

    void cancel();

    void enqueue(Scheduler scheduler, TaskCallback taskCallback);
}
