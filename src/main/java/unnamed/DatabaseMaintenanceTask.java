/*
 * Runs the owner fragment's data clearing in two stages, picked by kind. Kind 0 runs four blocking
 * tasks one after another against the app database. It then queues a kind 1 copy of itself on the
 * background executor. Any other kind resets the app container's state to 0 and finishes the
 * owner.
 */
package unnamed;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;

public final class DatabaseMaintenanceTask implements Runnable {
    public final int kind;
    public final DeleteAccountDataFragment owner;

    public DatabaseMaintenanceTask(DeleteAccountDataFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    PlumaDb provider = AppContainer.getInstance().database;
                    FeedDao workDao = provider.getFeedDao();
                    Executors.performBlocking((PlumaDb_Impl)workDao.database, false, true, new WorkDatabaseTask(8));
                    CategoryDao accountDao = provider.getCategoryDao();
                    ((Integer)Executors.performBlocking((PlumaDb_Impl)accountDao.database, false, true, new DatabaseQueryTask2(19))).getClass();
                    FeedDao feedDao = provider.getFeedDao();
                    Executors.performBlocking((PlumaDb_Impl)feedDao.database, false, true, new DatabaseQueryTask2(11));
                    FeedDao workDao2 = provider.getFeedDao();
                    ((Integer)Executors.performBlocking((PlumaDb_Impl)workDao2.database, false, true, new WorkDatabaseTask(11))).getClass();
                    // Stage two is queued only after all four tasks return without throwing.
                    Pluma.backgroundExecutor.execute(new DatabaseMaintenanceTask(this.owner, 1));
                    return;
                } catch (Exception e) {
                    // A failure stops here, so the state is not reset and the owner is not
                    // finished.
                    e.printStackTrace();
                    return;
                }
            default:
                // Kind 1 and any kind other than 0 land here.
                AppContainer.getInstance().setState(0);
                this.owner.finish();
                return;
        }
    }
}
