/*
 * Combines pm0 criteria: both c and b test the first c entries of b and return false at the first
 * failure, or true when all pass, including when c is 0.
 */
package unnamed;

import java.util.List;

public final class h00 extends j00 {
   @Override
   public final String toString() {
      return xu2.j(a, "");
   }

   @Override
   public final boolean c(rj0 node, wk1 elementNode) {
      for (int i = 0; i < c; i++) {
         if (!((pm0) b.get(i)).c(node, elementNode)) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final boolean b(rj0 node, rj0 templateNode) {
      for (int i = 0; i < c; i++) {
         final pm0 criterion = (pm0) b.get(i);
         if (!criterion.b(node, templateNode)) {
            return false;
         }
      }
      return true;
   }

   public h00(List list) {
      super(list);
   }
}
