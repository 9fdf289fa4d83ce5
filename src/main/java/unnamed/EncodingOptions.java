/*
 * Holds output settings: escape style, charset, pretty printing and indent level. clone makes a
 * field copy, then looks up the charset and escape style again by name.
 */
package unnamed;

import java.nio.charset.Charset;

public final class EncodingOptions implements Cloneable {
  public EscapeStyle parser = EscapeStyle.base;
  public Charset charset = DataUtils.defaultCharset;
  public boolean prettyPrint = true;
  public int indentLevel = 1;

  @Override
  public EncodingOptions clone() {
    final EncodingOptions workSpec;
    try {
      workSpec = (EncodingOptions) super.clone();
    } catch (CloneNotSupportedException t) {
      ExceptionUtils.propagate(t);
      return null;
    }
    workSpec.charset = Charset.forName(charset.name());
    workSpec.parser = EscapeStyle.valueOf(parser.name());
    return workSpec;
  }
}
