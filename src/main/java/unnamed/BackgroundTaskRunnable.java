/*
 * Updates a feed's favorite state off the calling thread. The constructor fixes the task kind to 0
 * and stores the container, feed, flag and an optional callback, and run() dispatches on that
 * kind. For kind 0 it first writes the flag for the feed id to the local database through a
 * FlagQuery run by DbExecutor. It then enqueues the toggle on the REST API and reports true to the
 * callback, while any exception along the way reports false instead.
 */
package unnamed;

import android.util.Log;

import brisarix.android.rss.reader.api.PlumaRestService;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.Feed;

public final class BackgroundTaskRunnable implements Runnable {

    public final int taskKind;
    public final Object target;
    public final Object payload;
    public final boolean flag;
    public final Object callback;

    @Override
    public final void run() {
        final int taskKind = this.taskKind;
        final boolean flag = this.flag;
        final Object callback = this.callback;
        final Object payload = this.payload;
        final Object target = this.target;
        // Only kind 0 is handled, so any other value makes run() return without doing anything.
        switch (taskKind) {
        case 0: {
            final AppContainer appContainer = (AppContainer) target;
            final Feed feed = (Feed) payload;
            final ResultCallback responseCallback = (ResultCallback) callback;
            appContainer.getClass();
            try {
                final MediaNotificationHelper mediaHelper = appContainer.services.getMediaNotificationHelper();
                final String id = feed.id;
                final int intValue = (int) DbExecutor.runTask((PlumaDb_Impl) mediaHelper.database, false, true,
                        new FlagQuery(7, id, flag));
                // A count of zero or less means no row changed, so the remote toggle is skipped
                // and the callback gets false through the catch block.
                if (intValue <= 0) {
                    throw new RuntimeException("Failed to update subscription.");
                }
                // The value sent is the inverse of the feed's isFavorite field, 0 when it is set
                // and 1 when not; because the call is only enqueued, its outcome never reaches the
                // callback.
                PlumaRestService.getApi().toggleFavoriteFeed(AuthConfig.token, feed.id, feed.isFavorite ? 0 : 1)
                        .enqueue(new ApiCallback<>());
                if (responseCallback != null) {
                    responseCallback.accept(true);
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
                if (responseCallback != null) {
                    responseCallback.accept(false);
                }
            }
            return;
        }
        }
    }

    public BackgroundTaskRunnable(final AppContainer target, final Feed payload, final boolean flag,
            final ResultCallback callback) {
        this.taskKind = 0;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
        this.callback = callback;
    }

}
