/*
 * One class serves two jobs, chosen by the constructor used. The schedule path hands a Runnable or
 * Callable to a SchedulerProvider's executor to run after a delay. The execute path raises the
 * attempt count of a batch of stored events, reports and deletes those that reached the retry
 * limit, then books the next wake-up through a JobRequest. The fields are typed Object and are
 * cast differently in each path.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedTask implements TaskScheduler, Executable {

    /**
     * Holds a SchedulerProvider for schedule or an EventContext for execute; payload and unit also
     * change meaning with the constructor.
     */
    public final Object source;
    public final Object payload;
    public final Object unit;
    public final long delay;
    public final int kind;

    public DelayedTask(EventContext source, Iterable payload, JobCallback unit, long delay) {
        // Kind 2 marks the event-retry form used by execute.
        this.kind = 2;
        this.source = source;
        this.payload = payload;
        this.unit = unit;
        this.delay = delay;
    }

    public DelayedTask(SchedulerProvider provider, Object payload, long delay, TimeUnit unit, int kind) {
        this.kind = kind;
        this.source = provider;
        this.payload = payload;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public ScheduledFuture schedule(ResultWrapper wrapper) {
        int kind = this.kind;
        Object unit = this.unit;
        long delay = this.delay;
        Object payload = this.payload;
        SchedulerProvider provider = (SchedulerProvider) this.source;
        // Kind 0 wraps the payload as a Runnable; any other kind treats it as a Callable. Both
        // pass the wrapper and run after delay in the given TimeUnit.
        switch (kind) {
            case 0: {
                Runnable runnable = (Runnable) payload;
                TimeUnit timeUnit = (TimeUnit) unit;
                return provider.executor.schedule(new ExecutorTask(provider, runnable, wrapper, 1), delay, timeUnit);
            }
            default: {
                Callable callable = (Callable) payload;
                TimeUnit timeUnit = (TimeUnit) unit;
                return provider.executor.schedule(new MultiModeTask(provider, callable, wrapper, 1), delay, timeUnit);
            }
        }
    }

    @Override
    public Object execute() {
        EventContext eventContext = (EventContext) this.source;
        Iterable events = (Iterable) this.payload;
        JobCallback factory = (JobCallback) this.unit;
        EventDatabase db = (EventDatabase) eventContext.eventStore;
        // getClass throws NullPointerException if the event store is null, before any database
        // work.
        db.getClass();
        // An empty batch skips the retry transaction but still schedules the next wake-up below.
        if (events.iterator().hasNext()) {
            String statement = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ".concat(EventDatabase.toInClause(events));
            SQLiteDatabase database = db.getDatabase();
            // The increment, the count and the delete share one transaction, so the dropped counts
            // reported match the rows removed.
            database.beginTransaction();
            try {
                database.compileStatement(statement).execute();
                // The count runs after the increment, so an event at 15 attempts reaches 16 here
                // and is reported and deleted in this same pass.
                Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name",
          null);
                try {
                    while (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String transportName = cursor.getString(1);
                        db.recordDroppedEvents(count, FailureReason.MAX_RETRIES_REACHED, transportName);
                    }
                } finally {
                    cursor.close();
                }
                // Uses the same threshold of 16 as the count query, so every event reported as
                // dropped is removed.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        // The wake time is the clock's current time plus delay; for example, time 1000 and delay
        // 500 give 1500.
        long wakeTime = ((Clock2) eventContext.clock).getTime() + delay;
        db.runInTransaction(new JobRequest(wakeTime, factory));
        return null;
    }
}
