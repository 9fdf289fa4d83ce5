/*
 * Implements a read-only set of exactly one non-null element, answering size, membership, hashing,
 * copying and iteration from that single stored value.
 */
package unnamed;

public final class SingletonSet extends ReadOnlySet {
    public final transient Object value;

    public SingletonSet(Object value) {
        // Throwing null raises a NullPointerException, so a null element is rejected at
        // construction.
        if (value == null) {
            throw null;
        }
        this.value = value;
    }

    @Override
    public ReadOnlyList asList() {
        ReadOnlyListIterator emptyIterator = ReadOnlyList.EMPTY_ITERATOR;
        Object[] elements = new Object[]{this.value};
        // The one-element backing array is checked for nulls before it is wrapped as a list of
        // length 1.
        ArrayChecks.requireNoNulls(1, elements);
        return ReadOnlyList.fromArray(1, elements);
    }

    @Override
    public boolean contains(Object obj) {
        // Membership uses the element's equals, so contains(null) is false for an element that
        // follows the equals contract.
        return this.value.equals(obj);
    }

    @Override
    public int copyIntoArray(Object[] objArr) {
        // The array must have length at least 1; the return value is the count of elements
        // written.
        objArr[0] = this.value;
        return 1;
    }

    @Override
    public int hashCode() {
        // A set's hash is the sum of its element hashes, which for one element is that element's
        // hash.
        return this.value.hashCode();
    }

    @Override
    public boolean isPartialView() {
        return false;
    }

    @Override
    public ReadOnlyIterator readOnlyIterator() {
        return new SingleItemIterator(this.value);
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public String toString() {
        return "[" + this.value.toString() + "]";
    }
}
