/*
 * Opens the app database through SQLiteOpenHelper, builds its tables from PlumaSchema and, on any
 * version change in either direction, drops every listed table and builds them again. Queries run
 * through performBlocking, which lends a DbConnection over the writable database, wraps writes in
 * a transaction and collects, per thread, the tables each connection wrote. When the outermost
 * call on a thread ends, those tables go to the InvalidationTracker in one notification.
 */
package brisarix.android.rss.reader.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executor;

import androidx.arch.core.executor.ArchTaskExecutor;

import unnamed.QueryFunction;

/**
 * The database over android.database.sqlite: a SQLiteOpenHelper for version 27 (an older
 * version is dropped and created again, since the old migration steps are not kept), blocking
 * calls that lend a DbConnection to a query, and the invalidation tracker.
 */
public final class PlumaDb_Impl extends PlumaDb {

    private final Context context;
    private final SQLiteOpenHelper openHelper;
    private final InvalidationTracker tracker;
    /**
     * Volatile so that an executor set from one thread is seen by query threads; null means the
     * shared IO executor.
     */
    private volatile Executor queryExecutor;
    /** Tables written by the calls running on this thread, told to observers when the outermost ends. */
    private final ThreadLocal<Set<String>> pendingWrites = new ThreadLocal<>();

    public PlumaDb_Impl(Context context, String name) {
        this.context = context;
        this.tracker = new InvalidationTracker(this);
        this.openHelper = new SQLiteOpenHelper(context, name, null, PlumaSchema.VERSION) {
            @Override
            public void onConfigure(SQLiteDatabase db) {
                // Foreign-key checks stay off; the schema declares no FOREIGN KEY clauses.
                db.setForeignKeyConstraintsEnabled(false);
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String sql : PlumaSchema.CREATE) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // No migration steps run: an old file loses all rows in the listed tables and gets
                // the current schema.
                dropAll(db);
                onCreate(db);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                dropAll(db);
                onCreate(db);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                // Posted on every open, including the first one that creates the file.
                liveData.postValue(Boolean.TRUE);
            }
        };
        // The helper opens lazily, so this only reports a database file that already exists from
        // an earlier run.
        updateDatabaseCreated(context);
    }

    private static void dropAll(SQLiteDatabase db) {
        for (String table : PlumaSchema.TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    public Context getContext() {
        return context;
    }

    /** The open database, created on first use. */
    public SQLiteDatabase getWritableDatabase() {
        return openHelper.getWritableDatabase();
    }

    public Executor getQueryExecutor() {
        Executor executor = queryExecutor;
        return executor != null ? executor : ArchTaskExecutor.getIOThreadExecutor();
    }

    /** Replaces the executor that runs LiveData queries and execute(Runnable) (tests pass a direct one). */
    public void setQueryExecutor(Executor executor) {
        queryExecutor = executor;
    }

    @Override
    public void execute(Runnable task) {
        getQueryExecutor().execute(task);
    }

    @Override
    public InvalidationTracker getInvalidationTracker() {
        return tracker;
    }

    public InvalidationTracker invalidationTracker() {
        return tracker;
    }

    public InvalidationTracker getTracker() {
        return tracker;
    }

    @Override
    public Object performBlocking(boolean readOnly, boolean inTransaction, QueryFunction block) {
        SQLiteDatabase db = getWritableDatabase();
        DbConnection connection = new DbConnection(db);
        // Any call that is not read-only gets a transaction, even when inTransaction is false.
        boolean transaction = inTransaction || !readOnly;
        Set<String> pending = pendingWrites.get();
        // A call nested inside another on the same thread adds to the outer set; for example, an
        // outer write to articles around an inner write to subscriptions ends in one notification
        // naming both.
        boolean outermost = pending == null;
        if (outermost) {
            pending = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
            pendingWrites.set(pending);
        }
        try {
            if (transaction) {
                db.beginTransaction();
            }
            try {
                Object result = block.invoke(connection);
                if (transaction) {
                    db.setTransactionSuccessful();
                }
                return result;
            } finally {
                if (transaction) {
                    db.endTransaction();
                }
                // Runs after endTransaction and also when the block throws, so the written tables
                // are recorded in both cases.
                pending.addAll(connection.writtenTables);
            }
        } finally {
            if (outermost) {
                // Cleared before notifying, so an observer that queries on this thread starts its
                // own outermost call instead of adding to a finished set.
                pendingWrites.remove();
                tracker.notifyTablesWritten(pending);
            }
        }
    }

    /** Closes the database; the next call opens it again. */
    public void close() {
        openHelper.close();
    }
}
