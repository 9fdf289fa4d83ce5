/*
 * Bridges task callbacks to one Runnable. On success it runs the Runnable and returns a task
 * already completed with null. On failure it passes the Runnable and the failure to the feed
 * wrapper's static runAction.
 */
package unnamed;

import brisarix.android.rss.reader.model.FeedlyFeedWrapper;

public final class RunnableCallbackAdapter implements ErrorListener, ResultListener {

    public final Runnable action;

    public RunnableCallbackAdapter(Runnable action) {
        this.action = action;
    }

    @Override
    public void onFailure(Failure task) {
        FeedlyFeedWrapper.runAction(action, task);
    }

    @Override
    public Object onSuccess(Cancellable task) {
        action.run();
        return TaskUtils.successTask(null);
    }
}
