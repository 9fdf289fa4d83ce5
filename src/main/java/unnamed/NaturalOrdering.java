/*
 * A shared singleton ordering that casts both arguments to Comparable and returns
 * left.compareTo(right).
 */
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering extends Ordering implements Serializable {
   public static final NaturalOrdering INSTANCE;

   static {
      INSTANCE = new NaturalOrdering();
   }

   @Override
   public final int compare(Object left, Object right) {
      Comparable leftValue = (Comparable) left;
      Comparable rightValue = (Comparable) right;
      // Calling getClass on each value makes a null argument fail with a NullPointerException
      // before compareTo runs.
      leftValue.getClass();
      rightValue.getClass();
      return leftValue.compareTo(rightValue);
   }

   @Override
   public final String toString() {
      return "Ordering.natural()";
   }

   public NaturalOrdering() {
      super(0);
   }
}
