package brisarix.android.rss.reader.model;

import java.util.List;

import brisarix.android.rss.reader.data.PlumaDb;
import unnamed.SaveFeedsTask;

/**
 * The Feedly subscriptions of one user as a store target (BackgroundTask case 3): storeFeeds
 * writes the given FeedlyFeed list into feedly_feeds, each feed getting a settings row unless it
 * has one (SaveFeedsTask).
 */
public class FeedlyFeedWrapper {
    public final PlumaDb db;
    public final String userId;

    public FeedlyFeedWrapper(PlumaDb db, String userId) {
        this.db = db;
        this.userId = userId;
    }

    /**
     * The Feedly feed whose settings this wrapper stands for (its feed settings role, as the
     * Inoreader feed's InoreaderFeedSource); null in the store role.
     */
    public String feedId;

    /**
     * Background half of the Feedly feed's notification switch (TaskRunnable kind 1, as kind 3
     * for an Inoreader feed): writes feedly_feeds_ext.disable_notification of wrapper.feedId.
     */
    public static void applyFlag(FeedlyFeedWrapper wrapper, boolean disableNotification) {
        unnamed.DbExecutor.execute((brisarix.android.rss.reader.data.PlumaDb_Impl) wrapper.db, false, true,
                new unnamed.FlagQuery(2, wrapper.feedId, disableNotification));
    }

    public static void storeFeeds(FeedlyFeedWrapper wrapper, List feeds) {
        if (feeds == null || feeds.isEmpty()) {
            return;
        }
        new SaveFeedsTask(null, feeds, wrapper.db, wrapper.userId).run();
    }
}
