/*
 * An immutable, left-nested linked list of context elements, where each node holds one element
 * plus the context to its left. get, fold, minusKey and plus all walk this chain, and the
 * innermost left is normally a bare element. minusKey keeps that shape by returning the lone
 * element instead of wrapping EmptyContext.
 */
package unnamed;

import java.io.Serializable;

public final class CombinedContext implements CoroutineContext, Serializable {
   /**
    * Either another CombinedContext or a single element. equals casts a non-combined left to
    * ContextElement.
    */
   public final CoroutineContext left;
   public final ContextElement element;

   public CombinedContext(ContextElement element, CoroutineContext left) {
      this.left = left;
      this.element = element;
   }

   /**
    * Counts the links in both chains, then compares contents. A node whose left is a bare element
    * holds 2 elements, and each extra CombinedContext link adds one. For example, (A, (B, C)) has
    * size 3. Only equal sizes go on to the check that each element of this is found in the other
    * by its key.
    */
   @Override
   public final boolean equals(Object other) {
      CombinedContext current = this;
      if (this != other) {
         if (other instanceof CombinedContext) {
            CombinedContext otherContext = (CombinedContext) other;
            int thisSize = 2;
            CombinedContext otherCursor = otherContext;
            int otherSize = 2;
            while (true) {
               CoroutineContext otherLeft = otherCursor.left;
               if (otherLeft instanceof CombinedContext) {
                  otherCursor = (CombinedContext) otherLeft;
               } else {
                  otherCursor = null;
               }

               if (otherCursor == null) {
                  CombinedContext thisCursor = current;
                  while (true) {
                     CoroutineContext thisLeft = thisCursor.left;
                     if (thisLeft instanceof CombinedContext) {
                        thisCursor = (CombinedContext) thisLeft;
                     } else {
                        thisCursor = null;
                     }

                     if (thisCursor == null) {
                        if (otherSize == thisSize) {
                           // Same size: equal when every element of this context is contained in the other.
                           boolean containsAll;
                           while (true) {
                              ContextElement element = current.element;
                              if (!TaskUtils.equalsNullable(otherContext.get(element.getKey()), element)) {
                                 containsAll = false;
                                 break;
                              }

                              CoroutineContext next = current.left;
                              if (!(next instanceof CombinedContext)) {
                                 ContextElement last = (ContextElement) next;
                                 containsAll = TaskUtils.equalsNullable(otherContext.get(last.getKey()), last);
                                 break;
                              }

                              current = (CombinedContext) next;
                           }

                           if (containsAll) {
                              return true;
                           }

                           return false;
                        }

                        return false;
                     }

                     thisSize++;
                  }
               }

               otherSize++;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Adds the element's hash to the left's hash, which recurses, so the result accumulates over
      // the whole chain.
      int hashCode = this.left.hashCode();
      return this.element.hashCode() + hashCode;
   }

   @Override
   public final CoroutineContext minusKey(ContextKey key) {
      // If this node's element matches the key, dropping it leaves just the left side.
      ContextElement element = this.element;
      ContextElement found = element.get(key);
      CoroutineContext left = this.left;
      if (found != null) {
         return left;
      }

      CoroutineContext reduced = left.minusKey(key);
      // Returning this when nothing was removed below avoids allocating a new chain.
      if (reduced == left) {
         return this;
      }

      // If removal emptied the left side, the element stands alone rather than being paired with
      // EmptyContext.
      if (reduced == EmptyContext.instance) {
         return element;
      }

      return new CombinedContext(element, reduced);
   }

   @Override
   public final Object fold(Object initial, BinaryFunction operation) {
      // Folds the left side first, so elements are visited from the innermost outward and this
      // node's element comes last.
      return operation.invoke(this.left.fold(initial, operation), this.element);
   }

   @Override
   public final String toString() {
      return "[" + (String) this.fold("", new SwitchBiFunction(0)) + "]";
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      // Adding an empty context changes nothing. Otherwise each element of the argument is folded
      // into this chain in turn.
      if (context == EmptyContext.instance) {
         return this;
      }

      return (CoroutineContext) context.fold(this, new SwitchBiFunction(1));
   }

   @Override
   public final ContextElement get(ContextKey key) {
      // Walks from the outermost node inward, so when several elements answer the key, the
      // outermost one wins. The search ends by delegating to the innermost non-combined left.
      CombinedContext current = this;
      while (true) {
         ContextElement found = current.element.get(key);
         if (found != null) {
            return found;
         }

         CoroutineContext left = current.left;
         if (!(left instanceof CombinedContext)) {
            return left.get(key);
         }

         current = (CombinedContext) left;
      }
   }
}
