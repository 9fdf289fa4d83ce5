/*
 * Bookkeeping for one service component: bound flag, binder, bind count and a queue of waiting
 * requests. It starts unbound with an empty queue.
 */
package unnamed;

import android.content.ComponentName;

import java.util.ArrayDeque;

public final class ServiceConnectionState {
    public boolean bound = false;
    public final ComponentName componentName;
    public final ArrayDeque pendingRequests = new ArrayDeque();
    public RemoteService serviceBinder;
    public int bindCount = 0;

    public ServiceConnectionState(final ComponentName componentName) {
        this.componentName = componentName;
    }
}
