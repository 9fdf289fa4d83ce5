/*
 * Forms a chain of extras sets in which each node may point to a frozen parent; hasKey and
 * toString walk from this node up through its parents. A parent must be frozen before a child is
 * built on it, and a node can be frozen only once.
 */
package unnamed;

public abstract class SpanExtras {
    public static final ExtraKey KEY = new ExtraKey();
    public boolean frozen = false;
    public final SpanExtras parent;
    public final KeySet extras;

    public SpanExtras(SpanExtras parent, KeySet extras) {
        if (parent != null) {
            DataStoreUtils.checkState(parent.frozen);
        }
        this.parent = parent;
        this.extras = extras;
    }

    public final SpanExtras freeze() {
        if (this.frozen) {
            ThrowHelper2.throwIllegalStateWithMessage("Already frozen");
            return null;
        }
        this.frozen = true;
        SpanExtras parent = this.parent;
        // Freezing an empty node that has a parent returns the parent, so a level that adds
        // nothing drops out of the chain.
        return (parent == null || !this.extras.isEmpty()) ? this : parent;
    }

    public final boolean hasKey() {
        if (this.extras.containsKey(KEY)) {
            return true;
        }
        SpanExtras parent = this.parent;
        return parent != null && parent.hasKey();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SpanExtras<");
        SpanExtras current = this;
        while (current != null) {
            for (int i = 0; i < current.extras.size; i++) {
                sb.append("[");
                sb.append(current.extras.valueAt(i));
                sb.append("], ");
            }
            current = current.parent;
        }
        sb.append(">");
        return sb.toString();
    }
}
