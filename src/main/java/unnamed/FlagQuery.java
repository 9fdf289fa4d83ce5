package unnamed;

/**
 * Writes one boolean setting of an Inoreader feed (inoreader_feeds_ext row of feedId) and returns
 * the number of rows changed. Kind 3 sets add_to_read_later, kind 5 sets filter_enabled. Kinds 6
 * (disable_notification) and 8 (add_to_read_later) write the own account's subscriptions row of feedId.
 * Kind 4 sets the Inoreader feed's disable_notification; kind 7 sets the subscription's is_favorite;
 * kind 2 sets a Feedly feed's disable_notification (feedly_feeds_ext).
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
            case 2:
                sql = "UPDATE feedly_feeds_ext SET disable_notification = ? WHERE feedId = ?";
                break;
            case 3:
                sql = "UPDATE inoreader_feeds_ext SET add_to_read_later = ? WHERE feedId = ?";
                break;
            case 4:
                sql = "UPDATE inoreader_feeds_ext SET disable_notification = ? WHERE feedId = ?";
                break;
            case 5:
                sql = "UPDATE inoreader_feeds_ext SET filter_enabled = ? WHERE feedId = ?";
                break;
            case 6:
                sql = "UPDATE subscriptions SET disable_notification = ? WHERE id = ?";
                break;
            case 7:
                sql = "UPDATE subscriptions SET is_favorite = ? WHERE id = ?";
                break;
            case 8:
                sql = "UPDATE subscriptions SET add_to_read_later = ? WHERE id = ?";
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
