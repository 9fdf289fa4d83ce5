/*
 * Delivers queued events to subscribers on the thread of a given looper. enqueue appends a pending
 * post and, under the instance lock, sends a handler message only when handlerActive is false.
 * handleMessage then polls the queue and invokes subscribers until the queue is empty or about 10
 * ms have passed. In the second case it posts a new message to itself, so the looper can run other
 * work between batches.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import org.greenrobot.eventbus.EventBusException;

public final class LooperEventPoster extends Handler {
    public boolean handlerActive;
    public final MultiRoleHolder queue;

    @Override
    public void handleMessage(Message msg) {
        boolean rescheduled = false;
        try {
            long started = SystemClock.uptimeMillis();
            do {
                PendingPost pendingPost = this.queue.pollNode();
                if (pendingPost == null) {
                    // Polling again under the lock closes a race with enqueue: an event appended
                    // between the first empty poll and clearing the flag would otherwise sit in
                    // the queue with no message scheduled.
                    synchronized (this) {
                        pendingPost = this.queue.pollNode();
                        if (pendingPost == null) {
                            this.handlerActive = false;
                            return;
                        }
                    }
                }
                this.eventBus.invokeSubscriber(pendingPost);
            } while (SystemClock.uptimeMillis() - started < 10);
            if (sendMessage(obtainMessage())) {
                rescheduled = true;
                return;
            }
            throw new EventBusException("Could not send handler message");
        } finally {
            // If a subscriber or the resend throws, the flag ends up false, so the next enqueue
            // sends a fresh message instead of waiting for one that was never scheduled.
            this.handlerActive = rescheduled;
        }
    }

    public LooperEventPoster(EventBus eventBus, Looper looper) {
        super(looper);
        this.eventBus = eventBus;
        this.queue = new MultiRoleHolder(19, false);
    }

    public void enqueue(CategoryWithFeeds category, Object event) {
        PendingPost pendingPost = PendingPost.obtain(category, event);
        synchronized (this) {
            this.queue.appendNode(pendingPost);
            // Only the first enqueue after a drain ends sends a message; later ones just append to
            // the queue the running drain will reach.
            if (!this.handlerActive) {
                this.handlerActive = true;
                if (!sendMessage(obtainMessage())) {
                    throw new EventBusException("Could not send handler message");
                }
            }
        }
    }
    public final EventBus eventBus;
}
