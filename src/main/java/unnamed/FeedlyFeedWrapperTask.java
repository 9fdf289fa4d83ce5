/*
 * Runnable that defers one of two static actions on a FeedlyFeedWrapper. The action is chosen by
 * an integer code given at construction, so the call can be posted to run later.
 */
package unnamed;

import brisarix.android.rss.reader.model.FeedlyFeedWrapper;

public final class FeedlyFeedWrapperTask implements Runnable {
    public final int action;
    public final FeedlyFeedWrapper target;

    public FeedlyFeedWrapperTask(FeedlyFeedWrapper feedlyFeedWrapper, int i) {
        this.action = i;
        this.target = feedlyFeedWrapper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        FeedlyFeedWrapper feedlyFeedWrapper = this.target;
        // Code 0 runs the primary action; every other value runs the secondary one.
        switch (i) {
            case 0:
                FeedlyFeedWrapper.handlePrimaryAction(feedlyFeedWrapper);
                return;
            default:
                FeedlyFeedWrapper.handleSecondaryAction(feedlyFeedWrapper);
                return;
        }
    }
}
