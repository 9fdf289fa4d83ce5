/*
 * Holds a start and end offset together with a sorted table of segment-start offsets, and prints
 * the pair as two positions derived from that table. A value of -1 means unset, as in EMPTY; the
 * public constructor rejects any negative offset. Equality and hashing use only the two offsets.
 */
package unnamed;

import java.util.Arrays;

public final class SpanRange {

    public final DialogResult positions;
    public final int start;
    public final int end;

    public static final TextPosition UNSET;
    public static final SpanRange EMPTY;
    public static final int[] EMPTY_INTS;
    public static final DialogResult EMPTY_POSITIONS;

    static {
        EMPTY_POSITIONS = new DialogResult(0);
        EMPTY_INTS = new int[0];
        UNSET = new TextPosition(-1, -1, -1);
        EMPTY = new SpanRange();
    }

    public SpanRange() {
        this.positions = EMPTY_POSITIONS;
        this.start = -1;
        this.end = -1;
    }

    public SpanRange(DialogResult positions, int start, int end) {
        this.positions = positions;
        if (start < 0 || end < 0) {
            ErrorLog.fail("Range positions must be non-negative");
            // throw null raises NullPointerException, so the constructor cannot finish with a
            // negative offset even if ErrorLog.fail returns.
            throw null;
        }
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o != null) {
                Class cls = o.getClass();
                if (SpanRange.class == cls) {
                    SpanRange other = (SpanRange) o;
                    // The positions table is ignored, matching hashCode, which also uses only
                    // start and end.
                    return this.start == other.start && this.end == other.end;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.start * 31 + this.end;
    }

    @Override
    public final String toString() {
        StringBuilder builder = WhitespaceUtils.obtainBuilder();
        DialogResult positions = this.positions;
        // An unset start or end prints as UNSET, whose three values are all -1.
        TextPosition endRange = UNSET;

        int start = this.start;
        int startIndex = -1;
        int startOffset = -1;
        TextPosition startRange;
        if (start == -1) {
            startRange = endRange;
        } else {
            if (start < 0) {
                positions.getClass();
            } else {
                startIndex = Arrays.binarySearch((int[]) positions.values, 0, positions.size, start);
                if (startIndex < 0) {
                    // A miss returns -(insertion point) - 1, so -r - 2 gives the index of the last
                    // entry below the offset, or -1 if there is none.
                    startIndex = -startIndex - 2;
                }
                // With values [10, 25] and start 12, the search returns -2, the index becomes 0
                // and then 2; start 5 gives index -1 and then 1.
                startIndex += 2;
            }

            if (start < 0) {
                startOffset = -1;
            } else {
                int binarySearch = Arrays.binarySearch((int[]) positions.values, 0, positions.size, start);
                if (binarySearch < 0) {
                    binarySearch = -binarySearch - 2;
                }
                // The offset is counted from 1 from the found entry: start 12 against entry 10
                // gives 3, and start 5 with no entry before it gives 6.
                startOffset = (binarySearch == -1) ? start + 1 : start - ((int[]) positions.values)[binarySearch] + 1;
            }

            startRange = new TextPosition(start, startIndex, startOffset);
        }

        StringBuilder builderWithDash = builder.append(startRange).append('-');

        int end = this.end;
        if (end != -1) {
            int endIndex = -1;
            if (end < 0) {
                positions.getClass();
            } else {
                endIndex = Arrays.binarySearch((int[]) positions.values, 0, positions.size, end);
                if (endIndex < 0) {
                    endIndex = -endIndex - 2;
                }
                endIndex += 2;
            }

            if (end < 0) {
                startOffset = endIndex;
            } else {
                int binarySearch = Arrays.binarySearch((int[]) positions.values, 0, positions.size, end);
                if (binarySearch < 0) {
                    binarySearch = -binarySearch - 2;
                }
                startOffset = (binarySearch == -1) ? end + 1 : end - ((int[]) positions.values)[binarySearch] + 1;
            }

            // The end is converted with the same search and offset rules as the start.
            endRange = new TextPosition(end, endIndex, startOffset);
        }

        return WhitespaceUtils.finish(builderWithDash.append(endRange));
    }

}
