package brisarix.android.rss.reader.data;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.QueryFunction;
import unnamed.TopicSyncer;

/**
 * LiveData of one query. While it has active observers it listens to its tables; it runs the
 * query on the database executor when it becomes active and after each write to those tables,
 * and posts the result.
 */
public final class QueryLiveData extends TopicSyncer implements InvalidationTracker.Observer {

    private final PlumaDb_Impl database;
    private final String[] tables;
    private final boolean inTransaction;
    private final QueryFunction query;
    private final AtomicBoolean invalid = new AtomicBoolean(true);
    private final AtomicBoolean computing = new AtomicBoolean(false);
    private final AtomicBoolean registered = new AtomicBoolean(false);

    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            if (registered.compareAndSet(false, true)) {
                database.getInvalidationTracker().addObserver(tables, QueryLiveData.this);
            }
            // The same loop as Room's RoomTrackingLiveData: run again if a write came in while
            // the query was running.
            boolean computed;
            do {
                computed = false;
                if (computing.compareAndSet(false, true)) {
                    try {
                        Object value = null;
                        while (invalid.compareAndSet(true, false)) {
                            computed = true;
                            value = database.performBlocking(true, inTransaction, query);
                        }
                        if (computed) {
                            postValue(value);
                        }
                    } finally {
                        computing.set(false);
                    }
                }
            } while (computed && invalid.get());
        }
    };

    QueryLiveData(PlumaDb_Impl database, String[] tables, boolean inTransaction, QueryFunction query) {
        this.database = database;
        this.tables = tables;
        this.inTransaction = inTransaction;
        this.query = query;
    }

    @Override
    protected void onActive() {
        super.onActive();
        database.getQueryExecutor().execute(refresh);
    }

    @Override
    protected void onInactive() {
        super.onInactive();
    }

    @Override
    public void onInvalidated(Set<String> writtenTables) {
        invalid.set(true);
        if (hasActiveObservers()) {
            database.getQueryExecutor().execute(refresh);
        }
    }
}
