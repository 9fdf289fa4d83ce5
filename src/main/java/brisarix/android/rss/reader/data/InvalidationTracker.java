package brisarix.android.rss.reader.data;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArraySet;

import androidx.lifecycle.FlowLiveDataConversions;

import kotlinx.coroutines.flow.Flow;

import unnamed.QueryFunction;

/**
 * Tells observers of tables when those tables are written. Table names are compared without
 * regard to case, since the queries spell them in several ways. createLiveData and observeTables
 * are the same call under the names the code uses.
 */
public final class InvalidationTracker {

    /** Anything that wants to hear about writes to some tables. */
    public interface Observer {
        void onInvalidated(Set<String> tables);
    }

    private final PlumaDb_Impl database;
    private final Map<String, Set<Observer>> observers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    InvalidationTracker(PlumaDb_Impl database) {
        this.database = database;
    }

    public void addObserver(String[] tables, Observer observer) {
        synchronized (observers) {
            for (String table : tables) {
                Set<Observer> set = observers.get(table);
                if (set == null) {
                    set = new CopyOnWriteArraySet<>();
                    observers.put(table, set);
                }
                set.add(observer);
            }
        }
    }

    public void removeObserver(Observer observer) {
        synchronized (observers) {
            for (Set<Observer> set : observers.values()) {
                set.remove(observer);
            }
        }
    }

    /** Tells every observer of any of the given tables, once each. */
    public void notifyTablesWritten(Collection<String> tables) {
        if (tables.isEmpty()) {
            return;
        }
        java.util.LinkedHashSet<Observer> targets = new java.util.LinkedHashSet<>();
        synchronized (observers) {
            for (String table : tables) {
                Set<Observer> set = observers.get(table);
                if (set != null) {
                    targets.addAll(set);
                }
            }
        }
        Set<String> written = new java.util.TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        written.addAll(tables);
        for (Observer observer : targets) {
            observer.onInvalidated(written);
        }
    }

    /** LiveData of query: run when it becomes active and again after writes to tables. */
    public QueryLiveData createLiveData(String[] tables, boolean inTransaction, QueryFunction query) {
        return new QueryLiveData(database, tables, inTransaction, query);
    }

    /** Room's Callable form: the callable runs its own queries, so the connection argument is unused. */
    public QueryLiveData createLiveData(String[] tables, boolean inTransaction, java.util.concurrent.Callable<?> query) {
        return createLiveData(tables, inTransaction, new QueryFunction() {
            @Override
            public Object invoke(Object database) {
                try {
                    return query.call();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    public QueryLiveData observeTables(String[] tables, boolean inTransaction, QueryFunction query) {
        return createLiveData(tables, inTransaction, query);
    }

    /** The same query as a Flow: it emits the result now and after every write to tables. */
    @SuppressWarnings("unchecked")
    public Flow<Object> createFlow(String[] tables, boolean inTransaction, QueryFunction query) {
        return FlowLiveDataConversions.asFlow(createLiveData(tables, inTransaction, query));
    }
}
