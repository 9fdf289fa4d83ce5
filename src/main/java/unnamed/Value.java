/*
 * Wraps one possibly null object with content-based equality: equalsNullable decides equals, and
 * null hashes to 0. toString prints a ClosedCause as it is and any other content as Value(...).
 */
package unnamed;

public final class Value {
    public static final SharedHelper SHARED_HELPER = new SharedHelper();
    public final Object value;

    public Value(Object value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Value) {
            Value value = (Value)obj;
            return TaskUtils.equalsNullable(this.value, value.value);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value instanceof ClosedCause ? this.value.toString() : "Value(" + this.value + ")";
    }
}
