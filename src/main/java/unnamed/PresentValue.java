/*
 * Optional variant that always holds a value: isPresent is always true and both getters return the
 * stored reference.
 */
package unnamed;

public final class PresentValue extends OptionalValue {

    public final Object value;

    public PresentValue(Object reference) {
        this.value = reference;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final boolean equals(Object object) {
        // Only another PresentValue can be equal, and then only by the wrapped values' own equals.
        if (!(object instanceof PresentValue)) {
            return false;
        }

        PresentValue that = (PresentValue) object;
        return this.value.equals(that.value);
    }

    @Override
    public final Object getOrNull() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // Adding a constant keeps the hash tied to the value, so equal wrappers hash alike.
        return 1502476572 + this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "Optional.of(" + this.value + ")";
    }
}
