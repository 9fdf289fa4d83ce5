/*
 * Forwards connection outcomes to the subscriber's callbacks, both when a result arrives and when
 * the task is cancelled.
 */
package unnamed;

import android.os.Bundle;

public final class PlaylistLoader extends ConnectionTask {
    public final Subscriber owner;

    public PlaylistLoader(Subscriber subscriber, int id, Bundle args) {
        super(subscriber, id, args);
        owner = subscriber;
    }

    @Override
    public final void onResult(ConnectResult getCallback) {
        owner.callbacks.onConnectionResult(getCallback);
        System.currentTimeMillis();
    }

    @Override
    public final boolean cancel() {
        // Cancellation is reported to the callbacks as ConnectResult.SUCCESS before returning
        // true.
        owner.callbacks.onConnectionResult(ConnectResult.SUCCESS);
        return true;
    }
}
