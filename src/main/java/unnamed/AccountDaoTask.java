package unnamed;

import brisarix.android.rss.reader.model.Account;

/**
 * One write of an account through the accounts DAO, run with a connection: kind 0 updates the
 * stored account with the same id (returns the changed-row count), kind 1 inserts or replaces
 * it (returns the row id), any other kind deletes it (returns the deleted-row count).
 */
public final class AccountDaoTask implements QueryFunction {

    public final FeedMapper dao;
    public final Account account;
    public final int kind;

    public AccountDaoTask(FeedMapper dao, Account account, int kind) {
        this.dao = dao;
        this.account = account;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        Database database = (Database) connection;
        switch (kind) {
            case 0:
                return dao.updateAdapter.update(database, account);
            case 1:
                return dao.insertAdapter.insert(database, account);
            default:
                return dao.updateAdapter.deleteEntity(database, account);
        }
    }
}
