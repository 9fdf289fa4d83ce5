/*
 * Wraps a single KeySet reference fixed at construction.
 */
package unnamed;

public final class ValueHolder8 {
    public final KeySet delegate;

    public ValueHolder8(KeySet keySet) {
        this.delegate = keySet;
    }
}
