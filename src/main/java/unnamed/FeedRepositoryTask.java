package unnamed;

import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.InoreaderFeed;

/**
 * Local side of an Inoreader feed action, run on the repository's background executor. Kind 1
 * (mark all read) marks the feed's unread articles read and sets the feed's unread count to 0.
 */
public final class FeedRepositoryTask implements Runnable {
    public final ArticleRepository repository;
    public final InoreaderFeed feed;
    public final int kind;

    public FeedRepositoryTask(ArticleRepository repository, InoreaderFeed feed, int kind) {
        this.repository = repository;
        this.feed = feed;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                PlumaDb_Impl database = (PlumaDb_Impl) this.repository.database;
                String feedId = this.feed.getId();
                DbExecutor.execute(database, false, true, new DbQueryFunction(feedId, 0));
                DbExecutor.execute(database, false, true, new DbQueryFunction(feedId, 12));
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown feed task " + this.kind);
        }
    }
}
