/*
 * Mutable data holder with public fields and no behaviour.
 */
package unnamed;

public final class SyncRecord {
    public String label;
    public String url;
    public String key;
    public int version;
    public String source;
    public long updatedAt;
}
