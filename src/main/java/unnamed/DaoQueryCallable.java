/*
 * Loads, on one database connection, the accounts the switcher lists, then the users they point
 * to, and pairs each account with its user. The same map carries user ids in and users out.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.data.Rows;
import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.model.AccountWithUser;
import brisarix.android.rss.reader.model.User;

/**
 * Queries on a DAO as Callables, for LiveData. Kind 4: the accounts the account switcher offers
 * (signed-in accounts and the local one, except the selected account), by title, each with its
 * user.
 */
public final class DaoQueryCallable implements Callable<Object> {
    public final FeedMapper dao;
    public final int kind;

    public DaoQueryCallable(FeedMapper dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // Runs read-only and inside one transaction, so the account query and the user lookup work
        // on the same database state.
        return DbExecutor.execute((PlumaDb_Impl) dao.database, true, true, connection -> {
            Database database = (Database) connection;
            // AND binds tighter than OR, so the filter reads as (logged in and not selected) or
            // (local and not selected).
            List<Account> accounts = Rows.queryList(database,
                    "SELECT * from accounts WHERE isLoggedIn=1 AND isSelected=0 OR (isLocal=1 AND isSelected=0) ORDER BY title ASC",
                    Rows::account);
            ArrayMap users = new ArrayMap();
            for (Account account : accounts) {
                if (account.userId != null) {
                    users.put(account.userId, null);
                }
            }
            dao.loadUsers(database, users);
            List<AccountWithUser> result = new ArrayList<>();
            for (Account account : accounts) {
                // An account with no userId gets a null user without touching the map.
                User user = account.userId != null ? (User) users.get(account.userId) : null;
                result.add(new AccountWithUser(account, user));
            }
            return result;
        });
    }
}
