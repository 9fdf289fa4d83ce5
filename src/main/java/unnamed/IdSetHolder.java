/*
 * Pairs an IdOwner with two hash sets that start empty: one for active keys and one for removed
 * keys.
 */
package unnamed;

import java.util.HashSet;

public final class IdSetHolder {
   public final HashSet activeKeys = new HashSet<>();
   public final IdOwner owner;
   public final HashSet removedKeys = new HashSet<>();

   public IdSetHolder(IdOwner owner) {
      this.owner = owner;
   }

}
