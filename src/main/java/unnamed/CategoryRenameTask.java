/*
 * Runs as a query function on the Database passed as its argument. It prepares the UPDATE, binds
 * both parameters, steps once and reads the changed-row count back before the statement is closed.
 */
package unnamed;

/**
 * Renames a local category: sets subscription_category.category_title for the row with the given
 * id. Returns the number of changed rows.
 */
public final class CategoryRenameTask implements QueryFunction {
    public final String title;
    public final String id;
    public final int kind;

    public CategoryRenameTask(String title, String id, int kind) {
        this.title = title;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        Database database = (Database) object;
        SqlStatement statement = database.prepare("UPDATE subscription_category SET category_title=? WHERE id=?");
        try {
            // A null title or id is bound as SQL NULL. Because id=NULL matches no row, a null id
            // changes nothing and the count is 0.
            if (this.title == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, this.title);
            }
            if (this.id == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, this.id);
            }
            statement.step();
            return DatabaseUtils.changes(database);
        } finally {
            // The statement is closed in finally, so it is released even when binding or stepping
            // throws.
            statement.close();
        }
    }
}
