package unnamed;

import brisarix.android.rss.reader.model.User;

/**
 * One write of a user through the users DAO, run with a connection: kind 0 updates the stored
 * user with the same id (returns the changed-row count), kind 1 inserts or replaces it (returns
 * the row id), any other kind deletes it (returns the deleted-row count).
 */
public final class UserDaoTask implements QueryFunction {

    public final UserDao dao;
    public final User user;
    public final int kind;

    public UserDaoTask(UserDao dao, User user, int kind) {
        this.dao = dao;
        this.user = user;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        Database database = (Database) connection;
        switch (kind) {
            case 0:
                return dao.updateAdapter.update(database, user);
            case 1:
                return dao.insertAdapter.insert(database, user);
            default:
                return dao.updateAdapter.deleteEntity(database, user);
        }
    }
}
