package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import brisarix.android.rss.reader.model.FeedlyFeed;
import brisarix.android.rss.reader.subscriptions.FeedActivity;

/**
 * A click on a Feedly feed (TypeAdapterDispatcher.onItemClick): opens the feed's articles in
 * FeedActivity under the Feedly account (type 2). Posted off the main thread; a context that is
 * not an activity starts the screen in a new task.
 */
public final class OpenFeedAction implements Runnable {
    public final FeedlyFeed feed;
    public final Context context;

    public OpenFeedAction(FeedlyFeed feed, Context context) {
        this.feed = feed;
        this.context = context;
    }

    @Override
    public final void run() {
        Intent intent = FeedActivity.createIntent(2, context, feed.getId());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
