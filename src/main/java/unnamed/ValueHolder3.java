/*
 * Holds a value, which the getClass call rejects with NullPointerException if null, and returns it
 * from getValue.
 */
package unnamed;

public final class ValueHolder3 extends AbstractHolder {

   public final Object value;

   public ValueHolder3(Object value, int kind) {
      super(kind);
      value.getClass();
      this.value = value;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }
}
