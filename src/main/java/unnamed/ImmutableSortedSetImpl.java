/*
 * Stores a sorted set as an ElementList that is already ordered by the set's comparator, and
 * answers most queries straight from that list. contains and the navigation methods run
 * Collections.binarySearch over the list. getBoundIndex and getCeilingIndex turn that search
 * result into the index that lower, floor, ceiling and higher use. containsAll and equals walk
 * both collections in step when FeedHelper reports a shared ordering, and otherwise fall back to
 * the general path. Nothing in this class changes the list, so subsetRange shares it through
 * subList.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

public final class ImmutableSortedSetImpl extends SortedSetBase {
  /**
   * Must stay sorted by comparator, because every binary search and both in-step walks depend on
   * that order.
   */
  public final transient ElementList elements;

  public static final ImmutableSortedSetImpl EMPTY;

  static {
    // Reading the field makes sure the list class is initialized first.
    ElementListIterator emptyIterator = ElementList.EMPTY_ITERATOR;
    // The shared empty set uses natural ordering.
    EMPTY = new ImmutableSortedSetImpl(ArrayElementList.EMPTY, NaturalOrdering.INSTANCE);
  }

  public ImmutableSortedSetImpl(ElementList elements, Comparator comparator) {
    super(comparator);
    this.elements = elements;
  }

  @Override
  public int internalArrayEnd() {
    return elements.internalArrayEnd();
  }

  @Override
  public int internalArrayStart() {
    return elements.internalArrayStart();
  }

  @Override
  public ElementList asList() {
    return elements;
  }

  @Override
  public boolean isPartialView() {
    return elements.isPartialView();
  }

  @Override
  public ReadOnlyIterator iterator() {
    return elements.listIterator(0);
  }

  @Override
  public Iterator descendingIterator() {
    return elements.reverse().listIterator(0);
  }

  @Override
  public int size() {
    return elements.size();
  }

  @Override
  public boolean contains(Object o) {
    if (o == null) {
      return false;
    }
    try {
      // A comparator that cannot compare o throws ClassCastException, which is treated as not
      // found.
      return Collections.binarySearch(elements, o, comparator) >= 0;
    } catch (ClassCastException e) {
      return false;
    }
  }

  @Override
  public boolean containsAll(Collection<?> targets) {

    // With one target or none the in-step walk gains nothing, so it runs only for two or more
    // targets that share this ordering.
    if (!FeedHelper.hasSameOrdering(comparator, targets) || (targets.size() <= 1)) {
      return super.containsAll(targets);
    }

    // Both sides are sorted by the same comparator, so they can be walked together.
    ReadOnlyIterator thisIterator = this.iterator();
    Iterator<?> thatIterator = targets.iterator();
    // Targets holds at least two elements here, so an empty set cannot contain them.
    if (!thisIterator.hasNext()) {
      return false;
    }
    Object target = thatIterator.next();
    Object element = thisIterator.next();
    try {
      while (true) {
        // Example with this set [1, 3, 5] and targets [3, 5]: 1 < 3 advances this side, 3 matches
        // and advances targets to 5, 3 < 5 advances, and 5 matches with no targets left, so the
        // result is true.
        int cmp = comparator.compare(element, target);
        if (cmp < 0) {
          if (!thisIterator.hasNext()) {
            return false;
          }
          element = thisIterator.next();
        } else if (cmp == 0) {
          if (!thatIterator.hasNext()) {
            return true;
          }
          target = thatIterator.next();
        } else {
          // The target sorts before the current element, so the walk has passed where it would be
          // and it is absent.
          return false;
        }
      }
    } catch (NullPointerException | ClassCastException e) {
      // A null or incomparable target cannot be in this set.
      return false;
    }
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof Set)) {
      return false;
    }

    Set<?> that = (Set<?>) object;
    // Equal sets must have the same size, and two empty sets are equal whatever their comparators.
    if (this.size() != that.size()) {
      return false;
    } else if (this.isEmpty()) {
      return true;
    } else if (FeedHelper.hasSameOrdering(comparator, that)) {
      Iterator<?> iterator = that.iterator();
      try {
        ReadOnlyIterator ourIter = this.iterator();
        while (ourIter.hasNext()) {
          Object ourNext = ourIter.next();
          Object theirNext = iterator.next();
          // With a shared ordering, equal sets list equal elements at the same positions, so one
          // pairwise pass decides.
          if (theirNext == null || comparator.compare(ourNext, theirNext) != 0) {
            return false;
          }
        }
        return true;
      } catch (ClassCastException e) {
        return false;
      } catch (NoSuchElementException e) {
        // Thrown when the other set yields fewer elements than its size reported.
        return false;
      }
    } else {
      // With different orderings, equal sizes plus containment in one direction are enough for
      // equality.
      return containsAll(that);
    }
  }

  @Override
  public Object first() {
    if (!isEmpty()) {
      return elements.get(0);
    }
    // The trailing return is reached only if the helper returns normally.
    ThrowHelper2.throwNoSuchElement();
    return null;
  }

  @Override
  public Object last() {
    if (!isEmpty()) {
      return elements.get(elements.size() - 1);
    }
    ThrowHelper2.throwNoSuchElement();
    return null;
  }

  @Override
  public Object lower(Object o) {
    // Example over [10, 20, 30]: lower(20) gets the exclusive bound 1 and returns element 0, which
    // is 10; lower(25) gets 2 and returns 20; lower(10) gets 0, giving -1 and null.
    int boundIndex = getBoundIndex(o, false) - 1;
    if (boundIndex == -1) {
      return null;
    } else {
      return elements.get(boundIndex);
    }
  }

  @Override
  public Object floor(Object o) {
    // floor(20) gets the inclusive bound 2 and returns element 1, which is 20; floor(5) gets 0 and
    // returns null.
    int boundIndex = getBoundIndex(o, true) - 1;
    if (boundIndex == -1) {
      return null;
    } else {
      return elements.get(boundIndex);
    }
  }

  @Override
  public Object ceiling(Object o) {
    // ceiling(20) returns element 1, which is 20; ceiling(35) gets 3, which equals size, so the
    // result is null.
    int index = getCeilingIndex(o, true);
    if (index == elements.size()) {
      return null;
    } else {
      return elements.get(index);
    }
  }

  @Override
  public Object higher(Object o) {
    // higher(20) gets index 2 and returns 30.
    int index = getCeilingIndex(o, false);
    if (index == elements.size()) {
      return null;
    } else {
      return elements.get(index);
    }
  }

  /**
   * Returns how many elements lie below target, or at or below it when inclusive; a null target
   * throws NullPointerException.
   */
  public final int getBoundIndex(Object target, boolean inclusive) {
    Objects.requireNonNull(target);
    int repositionIndex = Collections.binarySearch(elements, target, comparator);

    if (repositionIndex >= 0) {
      return inclusive ? (repositionIndex + 1) : repositionIndex;
    } else {
      // A miss returns -(insertion point) - 1, so its complement is the insertion point: -3
      // becomes 2.
      return ~repositionIndex;
    }
  }

  /**
   * Returns the index of the first element at or above target, or strictly above it when not
   * inclusive; the result equals size when no such element exists.
   */
  public final int getCeilingIndex(Object target, boolean inclusive) {
    Objects.requireNonNull(target);
    int index = Collections.binarySearch(elements, target, comparator);
    if (index >= 0) {
      return inclusive ? index : index + 1;
    } else {
      return ~index;
    }
  }

  public final ImmutableSortedSetImpl subsetRange(int fromIndex, int toIndex) {
    // The full range reuses this set instead of wrapping the whole list.
    if (fromIndex == 0 && toIndex == elements.size()) {
      return this;
    } else if (fromIndex < toIndex) {
      return new ImmutableSortedSetImpl(elements.subList(fromIndex, toIndex), comparator);
    } else {
      // An empty or inverted range (fromIndex >= toIndex) gives the empty set for this comparator.
      return SortedSetBase.emptySet(comparator);
    }
  }

  @Override
  public int copyIntoArray(Object[] dst) {
    return elements.copyIntoArray(dst);
  }

  @Override
  public Object[] internalArray() {
    return elements.internalArray();
  }
}
