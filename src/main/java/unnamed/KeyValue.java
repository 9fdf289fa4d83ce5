/*
 * Mutable pair of name and value strings, both starting empty, not null.
 */
package unnamed;

public final class KeyValue {
    public String name = "";
    public String value = "";
}
