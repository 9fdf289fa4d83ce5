package unnamed;

import brisarix.android.rss.reader.model.User;

/**
 * Room's upsert of one users row, run on the connection performBlocking lends: the row is inserted
 * unless one with the same id exists, in which case that row is updated instead. kind tells the
 * merged upserts apart; 0 is the only one the callers use.
 */
public final class UserUpsert implements QueryFunction {

    public final UserDao dao;
    public final User user;
    public final int kind;

    public UserUpsert(UserDao dao, User user, int kind) {
        this.dao = dao;
        this.user = user;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        Database database = (Database) connection;
        if (dao.ignoreAdapter.insert(database, user) == -1L) {
            dao.updateAdapter.update(database, user);
        }
        return null;
    }
}
