/*
 * Start tag whose reset and clearAttributes drop the attribute set entirely. toString renders it
 * as markup: with tag name a, no attributes and not self-closing, the output is "<a>".
 */
package unnamed;

public final class StartTag extends BaseTag {
   @Override
   public final void onReset() {
      this.clearAttributes();
   }

   @Override
   public final String toString() {
      String close;
      if (this.selfClosing) {
         close = "/>";
      } else {
         close = ">";
      }

      Attributes attributes = this.attributes;
      // A null or empty attribute set omits the separating space, giving "<a>" rather than "<a >".
      if (attributes != null && attributes.size() > 0) {
         return "<" + this.tagName() + " " + this.attributes.toString() + close;
      }
      return "<" + this.tagName() + close;
   }

   @Override
   public final BaseTag clearAttributes() {
      super.clearAttributes();
      // Nulled after the superclass clears, so toString takes the no-attribute path afterwards.
      this.attributes = null;
      return this;
   }

   public StartTag(int type, TreeBuilder builder) {
      super(type, builder);
   }
}
