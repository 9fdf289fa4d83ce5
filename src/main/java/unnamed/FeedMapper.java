package unnamed;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.data.DaoBase;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.data.Rows;
import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.model.User;

/**
 * The accounts DAO. Queries that return accounts with their user (AccountQueryTask) use
 * loadUsers to fill in the users of a batch of rows. The account id is its type.
 */
public class FeedMapper extends DaoBase {

    public final MultiEntityInsertAdapter insertAdapter = new MultiEntityInsertAdapter(0);
    public final MultiEntityInsertAdapter updateAdapter = new MultiEntityInsertAdapter(1);

    public FeedMapper(PlumaDb_Impl db) {
        super(db);
    }

    private static final String BY_ID = "SELECT * FROM accounts WHERE id = ?";

    public Account findById(int id) {
        return (Account) read(c -> Rows.queryOne((Database) c, BY_ID, Rows::account, id));
    }

    public Account findByType(int type) {
        return findById(type);
    }

    public Account getAccount(int type) {
        return findById(type);
    }

    public Account getAccountByType(int type) {
        return findById(type);
    }

    /** Inserts or replaces the account; returns its row id. */
    public long insert(Account account) {
        return (Long) write(c -> insertAdapter.insert((Database) c, account));
    }

    /** Rewrites the stored account with account's id; returns how many rows changed. */
    public int update(Account account) {
        return (Integer) write(c -> updateAdapter.update((Database) c, account));
    }

    /**
     * Loads the users whose ids are the keys of users and puts each under its id. Ids with no
     * user keep a null value. Large maps are read in chunks of 999 ids.
     */
    public void loadUsers(Database database, ArrayMap users) {
        if (users.isEmpty()) {
            return;
        }
        List<Object> ids = new ArrayList<>(users.keySet());
        for (int start = 0; start < ids.size(); start += 999) {
            List<Object> chunk = ids.subList(start, Math.min(ids.size(), start + 999));
            StringBuilder sql = new StringBuilder("SELECT * FROM users WHERE id IN (");
            for (int i = 0; i < chunk.size(); i++) {
                sql.append(i == 0 ? "?" : ",?");
            }
            sql.append(')');
            for (User user : Rows.queryList(database, sql.toString(), Rows::user, chunk.toArray())) {
                if (users.containsKey(user.id)) {
                    users.put(user.id, user);
                }
            }
        }
    }
}
