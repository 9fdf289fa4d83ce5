package unnamed;

import brisarix.android.rss.reader.data.Rows;

/**
 * Reads the local subscriptions (Feed rows) linked to one category through categoryfeedcrossref.
 * kind 0 is the only read callers use.
 */
public final class FeedsOfCategoryQuery implements QueryFunction {
    public final FeedDao dao;
    public final String categoryId;
    public final int kind;

    public FeedsOfCategoryQuery(FeedDao dao, String categoryId, int kind) {
        this.dao = dao;
        this.categoryId = categoryId;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        return Rows.queryList((Database) connection,
                "SELECT * FROM subscriptions WHERE id IN (SELECT categoryfeedcrossref.feedId FROM categoryfeedcrossref WHERE categoryfeedcrossref.categoryId = ?)",
                Rows::feed, categoryId);
    }
}
