/*
 * Single shared tracker that counts started activities. When the count reaches one, it dispatches
 * ON_RESUME through its registry the first time and otherwise cancels the pending delayedPause on
 * handler.
 */
package unnamed;

import android.os.Handler;

public final class ProcessLifecycle implements EventSink {

    public static final ProcessLifecycle INSTANCE = new ProcessLifecycle();
    public int startCount;
    public int activityCount;
    public boolean firstResume = true;
    public boolean stopped = true;

    public final EventTraversalState registry = new EventTraversalState(this);

    public Handler handler;
    public final DispatchRunnable
            delayedPause = new DispatchRunnable(this, 7);
    public final ActionWrapper timeout = new ActionWrapper(this, 26);

    @Override
    public final EventTraversalState getRegistry() {
        return registry;
    }

    public final void activityStarted() {
        activityCount++;
        // Only the step from zero to one started activity acts; later starts just count.
        if (activityCount == 1) {
            if (firstResume) {
                registry.dispatch(LifecycleEvent.ON_RESUME);
                firstResume = false;
            } else {
                Handler handler = this.handler;
                // handler must be set before any start after the first; getClass() fails fast with
                // NullPointerException if it is null.
                handler.getClass();
                handler.removeCallbacks(delayedPause);
            }
        }
    }
}
