package unnamed;

import brisarix.android.rss.reader.data.DaoBase;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.data.Rows;
import brisarix.android.rss.reader.model.User;

/** The users DAO. The app's own user has id "1". */
public class UserDao extends DaoBase {

    public final MultiEntityInsertAdapter insertAdapter = new MultiEntityInsertAdapter(0);
    public final MultiEntityInsertAdapter ignoreAdapter = new MultiEntityInsertAdapter(1, MultiEntityInsertAdapter.IGNORE);
    public final MultiEntityInsertAdapter updateAdapter = new MultiEntityInsertAdapter(2);

    public UserDao(PlumaDb_Impl db) {
        super(db);
    }

    /** Inserts or replaces the user; returns the row id. */
    public long insert(User user) {
        return (Long) write(c -> insertAdapter.insert((Database) c, user));
    }

    /** Inserts the user unless one with its id exists; returns the row id, or -1 if it existed. */
    public long insertOrIgnore(User user) {
        return (Long) write(c -> ignoreAdapter.insert((Database) c, user));
    }

    public int update(User user) {
        return (Integer) write(c -> updateAdapter.update((Database) c, user));
    }

    public User findById(String id) {
        return (User) read(c -> Rows.queryOne((Database) c, "SELECT * FROM users WHERE id = ?", Rows::user, id));
    }

    /** Deletes every user; returns how many went. */
    public int deleteAll() {
        return (Integer) write(c -> Rows.update((Database) c, "DELETE FROM users"));
    }
}
