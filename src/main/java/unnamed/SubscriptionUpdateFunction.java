package unnamed;

import brisarix.android.rss.reader.data.PlumaDb;

/**
 * Loads the subscriptions of one category in the chosen sort order (0 newest update first, 1 oldest first, 2 title
 * descending, 3 title ascending): the read of FeedQueryFunction's subscriptions kind, through the database (source)'s
 * subscriptions DAO, so each feed comes as a FeedFilterSource. kind is handed on as FeedQueryFunction's query kind.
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
        return new FeedQueryFunction(categoryId, sortOrder, kind, ((PlumaDb) source).getMediaNotificationHelper()).invoke(connection);
    }
}
