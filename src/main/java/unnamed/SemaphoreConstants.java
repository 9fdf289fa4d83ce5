/*
 * Semaphore settings read through systemProp under the kotlinx.coroutines semaphore property
 * names, plus four distinct Symbol markers: PERMIT, TAKEN, BROKEN and CANCELLED.
 */
package unnamed;

public abstract class SemaphoreConstants {
    public static final int segmentSize
            = RoomBuilderFactory.systemProp(16, "kotlinx.coroutines.semaphore.segmentSize", 12);
    public static final int maxSpinCycles
            = RoomBuilderFactory.systemProp(100, "kotlinx.coroutines.semaphore.maxSpinCycles", 12);
    public static final Symbol PERMIT = new Symbol("PERMIT", 1);
    public static final Symbol TAKEN  = new Symbol("TAKEN", 1);
    public static final Symbol BROKEN = new Symbol("BROKEN", 1);
    public static final Symbol CANCELLED = new Symbol("CANCELLED", 1);
}
