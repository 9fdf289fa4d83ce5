/*
 * Value holder pairing a CountDownLatch with a subscriber, which can be set later. Equality, hash
 * code and string form all use both fields.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class Dependency {
    public final CountDownLatch latch;
    /**
     * Mutable: setting it after the object has been placed in a hash-based collection changes
     * hashCode and equality.
     */
    public ValueUpdater subscriber;

    public Dependency(CountDownLatch latch) {
        this.latch = latch;
        subscriber = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Dependency) {
                Dependency other = (Dependency) o;
                // The latch is compared with its own equals, so it must be non-null; the
                // subscriber is compared through a helper that accepts nulls.
                if (latch.equals(other.latch) && ObjectUtils.areEqual(subscriber, other.subscriber)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the latch hash plus the subscriber hash, with 0 for a null subscriber;
        // for example, latch hash 2 with no subscriber gives 62.
        int result = latch.hashCode() * 31;
        ValueUpdater subscriber = this.subscriber;
        return result + (subscriber == null ? 0 : subscriber.hashCode());
    }

    @Override
    public final String toString() {
        return "Dependency(latch=" + latch + ", subscriber=" + subscriber + ")";
    }
}
