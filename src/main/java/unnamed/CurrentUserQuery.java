package unnamed;

import brisarix.android.rss.reader.data.Rows;

/**
 * The app's user: the first row of users, or null when the table is empty. (The first commit ran
 * this as WorkDatabaseTask kind 17, a class merged with WorkManager internals and left out.)
 */
public final class CurrentUserQuery implements QueryFunction {
    @Override
    public Object invoke(Object connection) {
        return Rows.queryOne((Database) connection, "SELECT * FROM users LIMIT 1", Rows::user);
    }
}
