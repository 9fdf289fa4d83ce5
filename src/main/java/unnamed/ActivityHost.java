/*
 * Adapts a HostActivity to the store, saved-state, event-sink and window-feature interfaces by
 * forwarding each call to that activity or its fields. The same activity is kept as activity, host
 * and context, and a new FragmentManager and Handler are made per host; onStop does nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;

public final class ActivityHost extends ChannelClosed implements StoreOwner, EventSink, SavedStateOwner, WindowFeatures {
    public final HostActivity activity;
    public final FragmentManager stateHolder;
    public final HostActivity host;
    public final Context context;
    public final Handler handler;

    public ActivityHost(HostActivity activity) {
        this.activity = activity;
        stateHolder = new FragmentManager();
        host = activity;
        context = activity;
        // The no-argument Handler binds to the looper of the thread that builds this host, so
        // construction must happen on a looper thread.
        handler = new Handler();
    }

    @Override
    public final ViewModelStore getStore() {
        return activity.getStore();
    }

    @Override
    public final ProductHandler getSavedStateStore() {
        // The cast throws ClassCastException if the delegate's store holder is not a
        // ProductHandler.
        return (ProductHandler) activity.delegate.storeHolder;
    }

    @Override
    public final EventTraversalState getNavigator() {
        return activity.traversalState;
    }

    @Override
    public final boolean isWindowAttached() {
        Window window = activity.getWindow();
        // The window counts as attached only once its decor view exists; peekDecorView returns
        // null rather than creating one.
        return window != null && window.peekDecorView() != null;
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final View findViewById(int id) {
        return activity.findViewById(id);
    }
}
