/*
 * Creates a PagerHelper when kind is 0 and a ListHelper for any other kind, passing itself to
 * either.
 */
package unnamed;

public final class HelperFactory extends AbstractFactory {
   public final int kind;

   public HelperFactory(int kind) {
      super(0);
      this.kind = kind;
   }

   public final ViewHelper createHelper() {
      switch (this.kind) {
         case 0:
            return new PagerHelper(this);
         default:
            return new ListHelper(this);
      }
   }
}
