/*
 * Runs one batch insert of the held list on the Database given to invoke, choosing among the
 * owner's three adapters by kind: 0 uses active, 1 pending, and any other value added.
 */
package unnamed;

import java.util.ArrayList;

public final class FeedActionFunction implements QueryFunction {
    public final CategoryDao2 owner;
    public final ArrayList items;
    public final int kind;

   public FeedActionFunction(final CategoryDao2 owner, final ArrayList items, final int kind) {
      this.kind = kind;
      this.owner = owner;
      this.items = items;
    }

   @Override
   public final Object invoke(final Object o) {
      // Every branch returns null, so callers get no insert result back.
      switch (this.kind) {
         case 0:
            ((MultiEntityInsertAdapter) this.owner.active).insertAll((Database) o, this.items);
            return null;
         case 1:
            ((MultiEntityInsertAdapter) this.owner.pending).insertAll((Database) o, this.items);
            return null;
         default:
            ((MultiEntityInsertAdapter) this.owner.added).insertAll((Database) o, this.items);
            return null;
      }
   }
}
