/*
 * Comparator for Comparable objects, offered as two shared instances. Direction 0 compares in
 * natural order; any other value swaps the operands to give the reverse order. reversed() switches
 * between the two singletons instead of wrapping this comparator.
 */
package unnamed;

import java.util.Comparator;

public final class ComparableOrdering implements Comparator {
    public final int direction;
    public static final ComparableOrdering NATURAL = new ComparableOrdering(0);
    public static final ComparableOrdering REVERSE = new ComparableOrdering(1);

    @Override
    public int compare(Object obj, Object obj2) {
        // Only 0 means natural; any other value, not just 1, behaves as reverse.
        switch (direction) {
            case 0: {
                Comparable comparable = (Comparable) obj;
                Comparable comparable2 = (Comparable) obj2;
                // These getClass calls throw NullPointerException for a null argument before
                // compareTo runs, so nulls are rejected in both directions.
                comparable.getClass();
                comparable2.getClass();
                return comparable.compareTo(comparable2);
            }
            default: {
                Comparable comparable3 = (Comparable) obj;
                Comparable comparable4 = (Comparable) obj2;
                comparable3.getClass();
                comparable4.getClass();
                // Operands are swapped: with REVERSE, compare(1, 2) runs 2.compareTo(1), which is
                // positive, so larger values sort first.
                return comparable4.compareTo(comparable3);
            }
        }
    }

    @Override
    public final Comparator reversed() {
        // An instance built with 0 returns REVERSE; an instance built with any other value, such
        // as 2, returns NATURAL.
        switch (direction) {
            case 0: {
                return REVERSE;
            }
            default:
                return NATURAL;
        }
    }

    public ComparableOrdering(int i) {
        direction = i;
    }
}
