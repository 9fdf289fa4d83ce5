package unnamed;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;

/**
 * Runs one cleanup on the repository's database, chosen by kind.
 */
public final class DatabaseCleanupTask implements Runnable {
    public final String sourceId;
    public final ArticleRepository owner;
    public final int kind;

    public DatabaseCleanupTask(ArticleRepository owner, String sourceId, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.sourceId = sourceId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        String sourceId = this.sourceId;
        ArticleRepository owner = this.owner;
        // Kind 0 runs query function 25 and kind 1 runs query function 24. Their returned count is
        // discarded, and any failure is printed and swallowed. Any other kind runs query functions
        // 6 and then 5 (an Inoreader category, then its feed links). A failure in 6 propagates out
        // of run and skips 5.
        if (kind != 0) {
            if (kind != 1) {
                PlumaDb database = owner.database;
                DbExecutor.performBlocking((PlumaDb_Impl) database, false, true, new DbQueryFunction(sourceId, 6));
                DbExecutor.performBlocking((PlumaDb_Impl) database, false, true, new DbQueryFunction(sourceId, 5));
                return;
            }
            try {
                ((Integer) DbExecutor.performBlocking((PlumaDb_Impl) owner.database, false, true, new DbQueryFunction(sourceId, 24))).intValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                ((Integer) DbExecutor.performBlocking((PlumaDb_Impl) owner.database, false, true, new DbQueryFunction(sourceId, 25))).intValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
