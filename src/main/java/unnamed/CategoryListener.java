package unnamed;

import android.content.Context;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.model.User;
import brisarix.android.rss.reader.sync.AbsPlumaAuthActivity;

/**
 * Runs in one transaction after the own-server sign-in returned the user (BackgroundTask2 case 4,
 * kind 0): the user becomes the only local user row and the own account (type 0) becomes theirs,
 * signed in and no longer local feeds; then the screen's next step
 * (TaskDispatcher kind 5, onAuthFinished) is posted to the main thread.
 */
public final class CategoryListener implements Runnable {
    public final AbsPlumaAuthActivity activity;
    public final PlumaDb db;
    public final User user;
    public final Context context;
    public final int kind;

    public CategoryListener(AbsPlumaAuthActivity activity, PlumaDb db, User user, Context context, int kind) {
        this.activity = activity;
        this.db = db;
        this.user = user;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        UserDao userDao = db.userDao();
        userDao.deleteAll();
        userDao.insert(user);
        Account account = db.accountDao().getAccountByType(Account.TYPE_PLUMA);
        if (account != null) {
            account.isLoggedIn = true;
            account.isLocal = false;
            account.userId = user.id;
            account.userName = user.name;
            account.email = user.email;
            db.accountDao().update(account);
        }
        Pluma.instance.runOnMain(new TaskDispatcher(activity, 5));
    }
}
