/*
 * A result that always reports true, never false, and normalizes to itself.
 */
package unnamed;

public final class ConstantTrueResult extends BaseResult implements Checkable {
    @Override
    public final boolean isTrue() {
        return true;
    }

    @Override
    public final ConstantTrueResult normalize() {
        return this;
    }

    @Override
    public final boolean isFalse() {
        return false;
    }
}
