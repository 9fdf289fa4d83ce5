package unnamed;

import brisarix.android.rss.reader.Pluma;

/**
 * Removes a local subscription with its articles and category links (FeedDao.removeFeed), then
 * runs the caller's callback on the main thread. Mode 0 is the entry point, run on a background
 * thread.
 */
public final class UnsubscribeAction implements Runnable {
    public final AppContainer container;
    public final String feedId;
    public final CallbackWrapper2 callback;
    public final int mode;

    public UnsubscribeAction(AppContainer container, String feedId, CallbackWrapper2 callback, int mode) {
        this.container = container;
        this.feedId = feedId;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public final void run() {
        try {
            this.container.database.getFeedDao().removeFeed(this.feedId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.callback != null && this.callback.target != null) {
            Pluma.mainExecutor.execute(this.callback.target);
        }
    }
}
