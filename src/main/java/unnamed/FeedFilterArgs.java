package unnamed;

import kotlin.Unit;

/**
 * Binds an article list query for one feed or category: slot 1 the id (NULL when null), slots 2
 * to 5 the sort order (the four CASE tests of the ORDER BY). kind only tells the call sites apart.
 */
public final class FeedFilterArgs implements QueryFunction {
    public final String id;
    public final int sortOrder;
    public final int kind;

    public FeedFilterArgs(String id, int sortOrder, int kind) {
        this.id = id;
        this.sortOrder = sortOrder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        QueryCursor statement = (QueryCursor) obj;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, id);
        }
        statement.bindLong(2, sortOrder);
        statement.bindLong(3, sortOrder);
        statement.bindLong(4, sortOrder);
        statement.bindLong(5, sortOrder);
        return Unit.INSTANCE;
    }
}
