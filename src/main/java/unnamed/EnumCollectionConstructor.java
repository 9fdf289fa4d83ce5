/*
 * Creates an empty EnumSet when kind is 0, or an empty EnumMap for any other kind, taking the enum
 * class from the first type argument of a parameterized type. If the type is not parameterized, or
 * that argument is not a Class, it reports the type through ErrorLog and returns null.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class EnumCollectionConstructor implements zz1 {
   public final int kind;

   public EnumCollectionConstructor(int kind, Type type) {
      this.kind = kind;
      this.type = type;
   }

   @Override
   public final Object l() {
      Object result;
      switch (this.kind) {
         case 0:
            Type argType = this.type;
            if (argType instanceof ParameterizedType) {
               // For a Set of an enum E, argument 0 is E.class, giving EnumSet.noneOf(E.class). A
               // wildcard or type-variable argument is not a Class and falls through to the error
               // report.
               argType = ((ParameterizedType)argType).getActualTypeArguments()[0];
               if (argType instanceof Class) {
                  result = EnumSet.noneOf((Class)argType);
                  return result;
               }
            }

            result = null;
            ErrorLog.reportError("Invalid EnumSet type: ", this.type);
            break;
         default:
            argType = this.type;
            if (argType instanceof ParameterizedType) {
               argType = ((ParameterizedType)argType).getActualTypeArguments()[0];
               if (argType instanceof Class) {
                  result = new EnumMap<>((Class)argType);
                  return result;
               }
            }

            result = null;
            ErrorLog.reportError("Invalid EnumMap type: ", this.type);
      }

      return result;
   }

   public final Type type;
}
