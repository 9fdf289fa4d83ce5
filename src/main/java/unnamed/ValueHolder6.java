/*
 * Immutable wrapper holding one TokenStore reference set at construction.
 */
package unnamed;

public final class ValueHolder6 {
    public final TokenStore value;

    public ValueHolder6(TokenStore value) {
        this.value = value;
    }
}
