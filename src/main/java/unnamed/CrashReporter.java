/*
 * Links each reported throwable to the span chain that was current when it was first reported: the
 * span names, their extras and the current span's UUID. Two weak maps keyed by throwable are
 * shared under their own locks. reportedCache stops a throwable, or one whose cause was seen
 * before, from being processed twice. spanCache holds the DataKey. A throwable whose cause already
 * has a DataKey reuses that key; otherwise the SpanTracker's current span and its parents are
 * frozen into a new one. Weak keys let entries drop out once a throwable is garbage-collected.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;

public abstract class CrashReporter {
    public static final WeakHashMap<Throwable, DataKey> spanCache = new WeakHashMap<>();
    public static final WeakHashMap<Throwable, Boolean> reportedCache = new WeakHashMap<>();

    public static void report(Throwable throwable) {
        Throwable th;
        // The throwable itself and then each cause are checked in turn. The throwable is always
        // put in the map, so a second report of it returns early even though its first entry is
        // stored as false.
        WeakHashMap<Throwable, Boolean> weakHashMap = reportedCache;
        synchronized (weakHashMap) {
            th = throwable;
            while (th != null) {
                if (weakHashMap.containsKey(th)) {
                    break;
                } else {
                    th = th.getCause();
                }
            }
            weakHashMap.put(throwable, th != null);
        }
        // A throwable that was already seen, directly or through a cause, is skipped entirely.
        if (th != null) {
            return;
        }
        WeakHashMap<Throwable, DataKey> weakHashMap2 = spanCache;
        Marker marker;
        // Reuse the span data already recorded for one of the causes, if any.
        lookup:
        {
            synchronized (weakHashMap2) {
                th = throwable;
                while (th != null) {
                    if (weakHashMap2.containsKey(th)) {
                        break;
                    } else {
                        th = th.getCause();
                    }
                }
                if (th == null) {
                    marker = null;
                    break lookup;
                }
                // Copies the cause's DataKey onto the outer throwable, so that looking up the
                // outer throwable finds the same span data.
                weakHashMap2.put(throwable, weakHashMap2.get(th));
            }
            // marker only records that an entry was found. It is non-null exactly when a cause
            // already had span data, and in that case the method stops.
            marker = new Marker(19);
        }
        if (marker != null) {
            return;
        }
        SpanRecord spanRecordFindCurrentSpan = SpanTracker.getInstance().currentSpan;
        // With no active span there is nothing to record, and nothing is stored for this
        // throwable.
        if (spanRecordFindCurrentSpan == null) {
            return;
        }
        // The list runs from the current span out to the root. Index 0 is the current span, and
        // its UUID goes into the DataKey.
        ArrayList arrayList = new ArrayList();
        while (spanRecordFindCurrentSpan != null) {
            arrayList.add(spanRecordFindCurrentSpan);
            spanRecordFindCurrentSpan = spanRecordFindCurrentSpan.parent;
        }
        UUID uuid = ((SpanRecord) arrayList.get(0)).uuid;
        ((SpanRecord) arrayList.get(0)).getClass();
        int extrasCapacity = arrayList.size();
        FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
        ResultUtils.checkNonNegative(extrasCapacity, "expectedSize");
        ResultUtils.checkNonNegative(extrasCapacity, "initialCapacity");
        Object[] extrasArray = new Object[extrasCapacity];
        int namesCapacity = arrayList.size();
        ResultUtils.checkNonNegative(namesCapacity, "expectedSize");
        ResultUtils.checkNonNegative(namesCapacity, "initialCapacity");
        Object[] namesArray = new Object[namesCapacity];
        int extrasCount = 0;
        int namesCount = 0;
        // Names and extras are appended in step, so index i in both lists belongs to the same
        // span.
        for (SpanRecord spanRecord : (List<SpanRecord>) ResultUtils.asIterable(arrayList)) {
            String name = spanRecord.name;
            int newNamesCapacity = ListBuilder.expandedCapacity(namesArray.length, namesCount + 1);
            if (newNamesCapacity > namesArray.length || 0 != 0) {
                namesArray = Arrays.copyOf(namesArray, newNamesCapacity);
            }
            namesArray[namesCount] = name;
            namesCount++;
            SpanExtras extras = spanRecord.getExtras();
            extras.getClass();
            int newExtrasCapacity = ListBuilder.expandedCapacity(extrasArray.length, extrasCount + 1);
            if (newExtrasCapacity > extrasArray.length || 0 != 0) {
                extrasArray = Arrays.copyOf(extrasArray, newExtrasCapacity);
            }
            extrasArray[extrasCount] = extras;
            extrasCount++;
        }
        WeakHashMap<Throwable, DataKey> map = spanCache;
        // The frozen lists are built and stored while holding the same lock used by the reuse
        // lookup above.
        synchronized (map) {
            ArrayFrozenList listFrom = FrozenList.fromArray(namesCount, namesArray);
            if (listFrom == null) {
                throw new NullPointerException("Null spansNames");
            }
            ArrayFrozenList list = FrozenList.fromArray(extrasCount, extrasArray);
            if (list == null) {
                throw new NullPointerException("Null extras");
            }
            map.put(throwable, new DataKey(listFrom, list, uuid));
        }
    }
}
