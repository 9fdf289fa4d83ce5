/*
 * Holds an Android Context and an optional Supplier3 of hermetic file overrides, with equality,
 * hashing and text built from both. Context must be non-null, because equals, hashCode and
 * toString all dereference it.
 */
package unnamed;

import android.content.Context;

public final class FlagsContext {
   public final Context context;
   public final Supplier3 hermeticFileOverrides;

   public FlagsContext(Context context, Supplier3 hermeticFileOverrides) {
      super();
      this.context = context;
      this.hermeticFileOverrides = hermeticFileOverrides;
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof FlagsContext)) {
         return false;
      } else {
         FlagsContext that = (FlagsContext)other;
         if(this.context.equals(that.context)) {
            Supplier3 overrides = this.hermeticFileOverrides;
            Supplier3 otherOverrides = that.hermeticFileOverrides;
            boolean same;
            // Null overrides match only null overrides; otherwise equality is decided by the
            // overrides' own equals.
            if(overrides == null) {
               same = otherOverrides == null;
            } else {
               same = overrides.equals(otherOverrides);
            }

            if(same) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      int contextHash = this.context.hashCode();
      Supplier3 overrides = this.hermeticFileOverrides;
      int overridesHash;
      if(overrides == null) {
         overridesHash = 0;
      } else {
         overridesHash = overrides.hashCode();
      }

      // Mixes the two hashes in int arithmetic that wraps on overflow. For example, context hash 0
      // with null overrides gives 1000003 × 1000003, which wraps to -721379959.
      return overridesHash ^ (contextHash ^ 1000003) * 1000003;
   }

   @Override
   public final String toString() {
      String contextText = this.context.toString();
      String overridesText = String.valueOf(this.hermeticFileOverrides);
      // 45 is the combined length of the two fixed labels (21 + 24 characters), and the extra 1 is
      // for the closing brace.
      StringBuilder builder = new StringBuilder(contextText.length() + 45 + overridesText.length() + 1);
      StringUtils.appendAll(builder, "FlagsContext{context=", contextText, ", hermeticFileOverrides=", overridesText);
      return builder.append("}").toString();
   }
}
