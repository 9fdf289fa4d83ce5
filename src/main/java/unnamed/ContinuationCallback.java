package unnamed;

/**
 * A raw query (Room's RoomRawQuery): the SQL and the block that binds its arguments to the
 * prepared statement before it is stepped.
 */
public class ContinuationCallback {

    public final String sql;
    public final QueryFunction block;
    public final QueryFunction binder;

    public ContinuationCallback(String sql, QueryFunction block) {
        this.sql = sql;
        this.block = block;
        this.binder = block;
    }

    /** Binds the arguments to statement. */
    public void bindTo(QueryCursor statement) {
        if (block != null) {
            block.invoke(statement);
        }
    }
}
