/*
 * Matches nodes by runtime type through Class.isInstance and reports a fixed priority of 1. It
 * prints as the tag with a "::" prefix, so the tag "div" prints as "::div".
 */
package unnamed;

public final class ClassNameMatcher extends TypeMatcher {
   public final Class type;
   public final String tag;

   public ClassNameMatcher( Class type,  String tag) {
      this.type = type;
      this.tag = "::".concat(tag);
   }

   @Override
   public final int priority() {
      return 1;
   }

   @Override
   public final boolean matches( DomNode node) {
      Class nodeType = this.type;
      boolean isMatch = nodeType.isInstance(node);
      return isMatch;
   }

   @Override
   public final String toString() {
      return this.tag;
   }
}
