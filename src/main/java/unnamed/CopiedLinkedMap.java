/*
 * Creation extras holding a copy of another extras' map entries; the int constructor ignores its
 * argument and starts from EmptyExtras.INSTANCE.
 */
package unnamed;

public final class CopiedLinkedMap extends CreationExtras
{
  public CopiedLinkedMap(CreationExtras source) {
    this.map.putAll(source.map);
  }
  
  public CopiedLinkedMap(int ignored) {
    this(EmptyExtras.INSTANCE);
  }
}
