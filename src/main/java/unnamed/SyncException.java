/*
 * A checked exception that carries only a message.
 */
package unnamed;

public final class SyncException extends Exception {
    public SyncException(String m) { super(m); }
}
