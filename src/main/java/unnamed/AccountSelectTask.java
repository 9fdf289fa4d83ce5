/*
 * Account task whose type chooses between queuing work and doing it. Any non-zero type wraps a
 * type 0 copy of itself in DbTask mode 16 and passes it to the container's database. Type 0 looks
 * the account up and, if it is found, runs follow-up queries on it through DbExecutor.perform.
 */
package unnamed;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.Account;

public final class AccountSelectTask implements Runnable {

    public final int type;
    public final AppContainer container;
    public final int accountId;

    public AccountSelectTask(AppContainer container, int accountId, int type) {
        this.type = type;
        this.container = container;
        this.accountId = accountId;
    }

    @Override
    public final void run() {

        switch (this.type) {

            default:

                // Runs the type 0 work through the database executor
                TaskExecutor roomDb = this.container.database;
                AccountSelectTask task = new AccountSelectTask(this.container, this.accountId, 0);
                // getClass() makes a null database fail with NullPointerException before anything
                // is queued.
                roomDb.getClass();
                roomDb.execute(new DbTask(task, 16));
                break;

            case 0:
                PlumaDb db = this.container.database;
                int closestAccount = this.accountId;
                // An unknown id gives null, and the task then ends without running any query.
                Account account = db.accountDao().findById(closestAccount);
                if (account != null) {
                    FeedMapper mapper = db.accountDao();
                    int id = account.id;
                    // Query mode 3 runs on the found account's own id; the Integer that perform
                    // returns is unboxed and not kept.
                    DatabaseQuery databaseQuery = new DatabaseQuery(id, 3);
                    ((Integer) DbExecutor.perform((PlumaDb_Impl) mapper.database, false, true, databaseQuery)).intValue();
                    // The two further queries run only when the found account is selected:
                    // DatabaseQueryTask2 mode 1, then DatabaseQuery with 0 and mode 1.
                    if (account.isSelected) {
                        DatabaseQueryTask2 databaseQueryTask2 = new DatabaseQueryTask2(1);
                        ((Integer) DbExecutor.perform((PlumaDb_Impl) db.accountDao().database, false, true, databaseQueryTask2)).intValue();
                        DatabaseQuery databaseQuery2 = new DatabaseQuery(0, 1);
                        ((Integer) DbExecutor.perform((PlumaDb_Impl) db.accountDao().database, false, true, databaseQuery2)).intValue();
                    }
                }
                break;

        }
    }

}
