/*
 * Runs one of two jobs on an EventDatabase, chosen by kind. Kind 0 reads dropped-event counts from
 * log_event_dropped into a metrics result, and any other kind purges events older than the
 * configured maximum age. Each job runs in its own transaction, which is ended in a finally block,
 * so an exception leaves it rolled back.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs a task on a given {@link EventDatabase}: kind 0 reads the dropped event counts,
 * any other kind deletes expired events.
 */
public final class EventDbTask implements Executable {
  public final int kind;
  public final EventDatabase store;

  public EventDbTask(EventDatabase store, int kind) {
    this.kind = kind;
    this.store = store;
  }

  /**
   * Returns an EventMetrics for kind 0, or the Integer count of deleted rows otherwise.
   */
  @Override public Object execute() {
    switch (kind) {
      case 0:
        EventMetricsBuilder result1 = new EventMetricsBuilder();
        result1.timeWindow = null;
        result1.sourceMetrics = new ArrayList();
        result1.globalStats = null;
        result1.namespace = "";
        HashMap droppedCounts = new HashMap();
        SQLiteDatabase database2 = store.getDatabase();
        database2.beginTransaction();
        EventMetrics result;
        try {
          // The rows are handed to a StoreCallback together with the count map and the builder,
          // and whatever readCursor returns is cast to EventMetrics.
          result = (EventMetrics) EventDatabase.readCursor(database2.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new StoreCallback(store, droppedCounts, result1, 5));
          database2.setTransactionSuccessful();
        } finally {
          database2.endTransaction();
        }
        return result;
      default:
        // Cutoff time: with a clock at 100000 ms and maxEventAgeMs of 30000, events stamped before
        // 70000 are purged.
        long expirationTime = store.clock.getTime() - store.config.maxEventAgeMs;
        SQLiteDatabase database = store.getDatabase();
        database.beginTransaction();
        int remainder;
        try {
          String deEventsSelector = "timestamp_ms < ?";
          String[] selectionArgs = {String.valueOf(expirationTime)};
          // Counts are taken per transport before the delete and inside the same transaction, so
          // each transport's expired events are recorded as dropped with MESSAGE_TOO_OLD before
          // their rows go.
          Cursor c = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", selectionArgs);
          try {
            while (c.moveToNext()) {
              int key = c.getInt(0);
              String value = c.getString(1);
              store.recordDroppedEvents(key, FailureReason.MESSAGE_TOO_OLD, value);
            }
          } finally {
            c.close();
          }
          remainder = database.delete("events", deEventsSelector, selectionArgs);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return remainder;
    }
  }
}
