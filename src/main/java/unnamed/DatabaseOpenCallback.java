package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.SystemClock;
import androidx.work.impl.CleanupCallback;

/**
 * The work database's open callback (AppHelpers2.createWorkManagerImpl): it prunes finished work,
 * through work-runtime's CleanupCallback (Java, since Kotlin can't reach that internal class).
 */
public final class DatabaseOpenCallback extends RoomDatabase.Callback {
    private final CleanupCallback cleanup = new CleanupCallback(new SystemClock());

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        cleanup.onOpen(db);
    }
}
