package unnamed;

/**
 * Stores a category's feeds_list_state (0 expanded, 1 collapsed). table 7 updates the local
 * subscription_category row by id; table 15 the feedly_categories_ext row by categoryId.
 * Returns the number of changed rows.
 */
public final class FeedsListStateUpdate implements QueryFunction {
    public final int state;
    public final String id;
    public final int table;

    public FeedsListStateUpdate(int state, String id, int table) {
        this.state = state;
        this.id = id;
        this.table = table;
    }

    @Override
    public final Object invoke(Object object) {
        Database database = (Database) object;
        String sql = this.table == 15
                ? "UPDATE feedly_categories_ext SET feeds_list_state=? WHERE categoryId=?"
                : "UPDATE subscription_category SET feeds_list_state=? WHERE id=?";
        SqlStatement statement = database.prepare(sql);
        try {
            statement.bindLong(1, this.state);
            if (this.id == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, this.id);
            }
            statement.step();
            return DatabaseUtils.changes(database);
        } finally {
            statement.close();
        }
    }
}
