/*
 * Pairs a matched string with its TextRange and compares by value: two groups are equal when both
 * fields are equal, and the hash is 31 times the value's hash plus the range's hash.
 */
package unnamed;

public final class MatchGroup {
    public final String value;

    public final TextRange range;

    public MatchGroup(String str, TextRange textRange) {
        this.value = str;
        this.range = textRange;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MatchGroup) {
                MatchGroup other = (MatchGroup) obj;
                if (this.value.equals(other.value) && this.range.equals(other.range)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.value.hashCode();
        return this.range.hashCode() + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ')';
    }
}
