package unnamed;

import kotlin.Unit;

/**
 * Binds an article list query with a time cutoff: slot 1 the cutoff, slots 2 to 5 the sort order
 * (the four CASE tests of the ORDER BY). kind only tells the call sites apart.
 */
public final class TimeFilterArgs implements QueryFunction {
    public final int sortOrder;
    public final long cutoff;
    public final int kind;

    public TimeFilterArgs(int sortOrder, long cutoff, int kind) {
        this.sortOrder = sortOrder;
        this.cutoff = cutoff;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        QueryCursor statement = (QueryCursor) obj;
        statement.bindLong(1, cutoff);
        statement.bindLong(2, sortOrder);
        statement.bindLong(3, sortOrder);
        statement.bindLong(4, sortOrder);
        statement.bindLong(5, sortOrder);
        return Unit.INSTANCE;
    }
}
