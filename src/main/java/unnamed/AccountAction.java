/*
 * Performs one write of a fixed account against the database it is given: kind 0 updates the
 * account through the owner's update adapter, and any other kind inserts it through the owner's
 * insert adapter, returning that adapter's result unchanged.
 */
package unnamed;

import brisarix.android.rss.reader.model.Account;

public final class AccountAction implements QueryFunction {
    public final int kind;
    public final Account account;
    public final FeedMapper owner;

    public AccountAction(FeedMapper owner, Account account, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.account = account;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Account account = this.account;
        FeedMapper owner = this.owner;
        Database SQLiteDatabase = (Database) obj;
        switch (kind) {
            case 0:
                return owner.updateAdapter.update(SQLiteDatabase, account);
            default:
                return ((MultiEntityInsertAdapter) owner.insertAdapter).insert(SQLiteDatabase, account);
        }
    }
}
