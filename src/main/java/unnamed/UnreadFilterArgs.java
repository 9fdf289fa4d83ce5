package unnamed;

import kotlin.Unit;

/**
 * Binds an article list query whose only parameters are the sort order, in slots 1 to 4 (the four
 * CASE tests of the ORDER BY). kind only tells the call sites apart.
 */
public final class UnreadFilterArgs implements QueryFunction {
    public final int sortOrder;
    public final int kind;

    public UnreadFilterArgs(int sortOrder, int kind) {
        this.sortOrder = sortOrder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        QueryCursor statement = (QueryCursor) obj;
        statement.bindLong(1, sortOrder);
        statement.bindLong(2, sortOrder);
        statement.bindLong(3, sortOrder);
        statement.bindLong(4, sortOrder);
        return Unit.INSTANCE;
    }
}
