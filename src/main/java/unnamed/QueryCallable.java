/*
 * Runs one database read chosen by queryType through DbExecutor.execute and returns its result: 0
 * gives a list from the feed DAO, 1 the current account's id, 2 the current user, and any other
 * value the account with its user.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.model.AccountWithUser;
import brisarix.android.rss.reader.model.User;

public final class QueryCallable implements Callable {
    public final int queryType;
    public final AppContainer database;

    public QueryCallable(AppContainer appContainer, int i) {
        this.queryType = i;
        this.database = appContainer;
    }

    @Override
    public final Object call() {
        int i = this.queryType;
        AppContainer appContainer = this.database;
        switch (i) {
            case 0:
                return (List) DbExecutor.execute((PlumaDb_Impl) appContainer.component.getFeedDao().database, true, false, new DatabaseQueryTask2(2));
            case 1: {
                Account account = (Account) DbExecutor.execute((PlumaDb_Impl) appContainer.component.getFeedMapper().database, true, false, new DatabaseQueryTask2(0));
                // No account maps to 0 instead of null.
                return account != null ? Integer.valueOf(account.id) : Integer.valueOf(0);
            }
            case 2:
                return (User) DbExecutor.execute((PlumaDb_Impl) appContainer.component.getUserMapper().database, true, false, new CurrentUserQuery());
            // Covers every value other than 0, 1 and 2, and is the only case passing true as the
            // third execute argument.
            default: {
                FeedMapper feedMapper = appContainer.component.getFeedMapper();
                return (AccountWithUser) DbExecutor.execute((PlumaDb_Impl) feedMapper.database, true, true, new AccountQueryTask(feedMapper, 5));
            }
        }
    }
}
