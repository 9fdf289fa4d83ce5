/*
 * Keeps a current value, shared under lock, and notifies registered listeners on the task executor
 * whenever a new value differs from the stored one. Subclasses supply onActive, onInactive and
 * getValue.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

public abstract class ObservableValue {
    public final TransitionSceneRoot taskExecutor;
    public final Context appContext;
    public final Object lock;
    public final LinkedHashSet listeners;
    public Object currentState;

    public ObservableValue(Context ctx, TransitionSceneRoot taskExecutor) {
        this.taskExecutor = taskExecutor;
        Context appCtx = ctx.getApplicationContext();
        // getClass throws NullPointerException if there is no application context.
        appCtx.getClass();
        this.appContext = appCtx;
        this.lock = new Object();
        this.listeners = new LinkedHashSet();
    }

    public abstract void onActive();

    public abstract void onInactive();

    public abstract Object getValue();

    public final void setValueAndNotify(Object candidate) {
        synchronized (this.lock) {
            Object existing = this.currentState;
            Object mirror = candidate;
            // Equal values are dropped. A null current value always passes, so setting null twice
            // from the start notifies both times.
            if (existing == null || !existing.equals(mirror)) {
                this.currentState = mirror;
                List copy = CollectionUtils.toList(this.listeners);
                ((ThreadFactory2) this.taskExecutor.executor).execute(new ArticleReadTask(copy, 23, this));
            }
        }
    }
}
