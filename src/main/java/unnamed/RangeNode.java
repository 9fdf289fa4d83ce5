/*
 * Linked node holding a fixed end, a mutable start, a next link and an empty map; the constructor
 * rejects a start greater than end.
 */
package unnamed;

import java.util.HashMap;

public final class RangeNode {
    public final int end;
    public final HashMap entries;
    public int start;
    public RangeNode next;

    public RangeNode(int start, int end) {
        this.entries = new HashMap(0);
        if (start > end) {
            ThrowHelper2.throwIllegalArgument();
            throw null;
        }
        this.start = start;
        this.end = end;
        this.next = null;
    }

    @Override
    public final String toString() {
        int n = System.identityHashCode(this);
        int length = String.valueOf(n).length();
        // The capacity covers the four characters of "Node" plus the identity hash's decimal
        // digits.
        StringBuilder stringBuilder = new StringBuilder(length + 4);
        return StringBuilders.buildString(n, "Node", stringBuilder);
    }

}
