/*
 * Holds an int reason code as a value type: two instances are equal exactly when their reasons
 * match, and the hash and string form come from the reason alone.
 */
package unnamed;

public final class  UnmetConstraints extends MappedValue {
    public final int reason;

    public UnmetConstraints(int reason) {
        this.reason = reason;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnmetConstraints)) {
            return false;
        }
        UnmetConstraints unmetConstraints = (UnmetConstraints) other;
        return reason == unmetConstraints.reason;
    }

    public final int hashCode() {
        // Hashes only the reason, matching equals, so equal instances always share a hash.
        return Integer.hashCode(reason);
    }

    public final String toString() {
        return "ConstraintsNotMet(reason=" + reason + ")";
    }
}
