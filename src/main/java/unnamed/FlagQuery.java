package unnamed;

/**
 * Writes one boolean setting of an Inoreader feed (inoreader_feeds_ext row of feedId) and returns
 * the number of rows changed. Kind 3 sets add_to_read_later, kind 5 sets filter_enabled.
 */
public final class FlagQuery implements QueryFunction {
    public final int kind;
    public final String feedId;
    public final boolean flag;

    public FlagQuery(int kind, String feedId, boolean flag) {
        this.kind = kind;
        this.feedId = feedId;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        String sql;
        switch (this.kind) {
            case 3:
                sql = "UPDATE inoreader_feeds_ext SET add_to_read_later = ? WHERE feedId = ?";
                break;
            case 5:
                sql = "UPDATE inoreader_feeds_ext SET filter_enabled = ? WHERE feedId = ?";
                break;
            default:
                throw new IllegalArgumentException("Unknown flag query " + this.kind);
        }
        Database connection = (Database) obj;
        QueryCursor statement = connection.prepare(sql);
        try {
            statement.bindLong(1, this.flag ? 1L : 0L);
            if (this.feedId == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, this.feedId);
            }
            statement.step();
            return ConnectionUtils.getChangedRows(connection);
        } finally {
            statement.close();
        }
    }
}
