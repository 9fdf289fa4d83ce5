package unnamed;

import brisarix.android.rss.reader.data.Rows;

/**
 * Loads the subscriptions of one category as a List of Feed, in the chosen sort order: 0 newest
 * update first, 1 oldest first, 2 title descending, 3 title ascending (any other value leaves the
 * order unspecified). The query is the one FeedQueryFunction runs for its subscriptions kind. kind
 * only tells the call sites apart.
 */
public final class SubscriptionUpdateFunction implements QueryFunction {
    public final String categoryId;
    public final int sortOrder;
    public final int kind;
    public final Object source;

    public SubscriptionUpdateFunction(String categoryId, int sortOrder, int kind, Object source) {
        this.categoryId = categoryId;
        this.sortOrder = sortOrder;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke(Object connection) {
        return Rows.queryList((Database) connection,
                "SELECT * FROM subscriptions WHERE subscriptions.id IN (SELECT categoryfeedcrossref.feedId FROM categoryfeedcrossref WHERE categoryfeedcrossref.categoryId=?) ORDER BY  CASE WHEN ? = 0 THEN last_updated END DESC, CASE WHEN ? = 1 THEN last_updated END ASC, CASE WHEN ? = 2 THEN title END DESC, CASE WHEN ? = 3 THEN title END ASC ",
                Rows::feed, categoryId, sortOrder, sortOrder, sortOrder, sortOrder);
    }
}
