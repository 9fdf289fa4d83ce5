/*
 * Base type with an abstract lock method and two shared SyncLock instances, created once at class
 * load.
 */
package unnamed;

public abstract class SyncLockHolder {
    public static final SyncLock readLock;
    public static final SyncLock writeLock;

    public abstract void lock();

    static {
        readLock = new SyncLock();
        writeLock = new SyncLock();
    }
}
