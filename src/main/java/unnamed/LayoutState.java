/*
 * Holds a result plus four ids, with -1 meaning unset, and an int array of ids. copy duplicates
 * the array rather than sharing it. equals and hashCode compare only the four ids and the array
 * and ignore result.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class LayoutState {
    public DialogResult result;
    public int startId, endId, topId, bottomId;
    public int[] ids;

    public LayoutState() {
        result = SpanRange.EMPTY_POSITIONS;
        startId = -1;
        endId = -1;
        topId = -1;
        bottomId = -1;
        ids = SpanRange.EMPTY_INTS;
    }

    public final LayoutState copy() {
        final LayoutState out = new LayoutState();
        out.result = result;
        out.startId = startId;
        out.endId = endId;
        out.topId = topId;
        out.bottomId = bottomId;
        // An empty array is replaced by the shared constant, and a non-empty one is cloned, so
        // changes to one copy's array never reach the other.
        out.ids = (ids.length == 0) ? SpanRange.EMPTY_INTS : ids.clone();
        return out;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (other == null || getClass() != other.getClass())
            return false;
        final LayoutState out = (LayoutState) other;
        return (startId == out.startId) && (endId == out.endId) && (topId == out.topId)
                && (bottomId == out.bottomId)
                && Arrays.equals(ids, out.ids);
    }

    @Override
    public final int hashCode() {
        int out = Objects.hash(startId, endId, topId, bottomId);
        out = 31 * out + Arrays.hashCode(ids);
        return out;
    }
}
