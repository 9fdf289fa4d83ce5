package unnamed;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;

/**
 * Local follow-up of a Feedly category rename or delete: kind 0 removes the category's feed links
 * (FeedlyQueryTask 11) and then the category row itself (FeedlyQueryTask 8), so the next sync brings
 * it back under its server state.
 */
public final class CategoryIdTask implements Runnable {
    public final FeedRepository owner;
    public final String categoryId;
    public final int kind;

    public CategoryIdTask(FeedRepository owner, String categoryId, int kind) {
        this.owner = owner;
        this.categoryId = categoryId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PlumaDb database = this.owner.db;
        PlumaDb_Impl db = database.feedlyCategoryDao().database;
        DbExecutor.performBlocking(db, false, true, new FeedlyQueryTask(this.categoryId, 11));
        DbExecutor.performBlocking(db, false, true, new FeedlyQueryTask(this.categoryId, 8));
    }
}
