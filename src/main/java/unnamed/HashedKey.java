/*
 * Keeps an id and its key "prefix:hashCode", e.g. "a", "b" gives "a:98".
 */
package unnamed;

public final class HashedKey {
    public final String key;
    public final String rawId;

    public HashedKey(String prefix, String id) {
        this.rawId = id;
        this.key = prefix + ":" + this.rawId.hashCode();
    }
}
