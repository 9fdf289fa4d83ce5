/*
 * `AbstractHolder` subclass that stores one value with its index and returns the value unchanged.
 */
package unnamed;

public final class ValueHolder4 extends AbstractHolder {

    public final Object value;

    public ValueHolder4(final Object value, final int index) {
        super(index);
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
