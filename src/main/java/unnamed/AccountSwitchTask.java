package unnamed;

import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.Account;

/**
 * Kind 0: makes account the one the user browses. The account type (an account's id is its type)
 * is switched at once; the accounts table is rewritten off the main thread, and MainActivity,
 * which watches that table, then shows the new account.
 */
public final class AccountSwitchTask implements Runnable {
    public final MainActivity activity;
    public final Account account;
    public final int kind;

    public AccountSwitchTask(MainActivity activity, Account account, int kind) {
        this.activity = activity;
        this.account = account;
        this.kind = kind;
    }

    @Override
    public void run() {
        AppContainer container = AppContainer.getInstance();
        container.selectAccountType(account.id);
        // BackgroundTask kind 18 clears isSelected on every account, then sets it on this one: one
        // transaction, so the screens watching the table never see no account selected.
        BackgroundTask select = new BackgroundTask(container.db, 18, account);
        AppContainer.execute(() -> container.db.runInTransaction(new DbTask(select, 16)));
    }
}
