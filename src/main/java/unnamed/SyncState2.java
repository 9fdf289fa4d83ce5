/*
 * A plain mutable holder pairing a timestamp with an active flag.
 */
package unnamed;

public final class SyncState2 {
    public long timestamp;
    public boolean active;
}
