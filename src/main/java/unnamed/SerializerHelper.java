/*
 * A final class whose kind field is fixed at zero for every instance.
 */
package unnamed;

public final class SerializerHelper {
  public final int kind = 0;

  private void writeValue(TypedKey adapter, Object value, KeyValueWriter writer) {}
}
