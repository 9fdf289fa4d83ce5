/*
 * An IntKey subclass whose shared NONE instance holds the id -1.
 */
package unnamed;

public final class DefaultIdValue extends IntKey {
    public static final DefaultIdValue NONE = new DefaultIdValue(-1);

    public DefaultIdValue(int id) {
        super(id);
    }
}
