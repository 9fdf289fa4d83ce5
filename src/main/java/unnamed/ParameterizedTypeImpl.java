/*
 * Immutable, serializable ParameterizedType built from an optional owner type, a raw class and
 * type arguments, each canonicalized through TypeUtils at construction. Equality is delegated to
 * TypeUtils.equalsParameterized against any ParameterizedType, and toString renders the raw type
 * followed by the arguments in angle brackets.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {
  public final Type ownerType;
  public final Type rawType;
  public final Type[] typeArguments;

  public ParameterizedTypeImpl(Type ownerType, Class<?> rawType, Type... typeArguments) {
    Objects.requireNonNull(rawType);
    boolean owner = ownerType != null;
    // A non-static nested class needs an owner type; top-level and static nested classes may leave
    // it null.
    if (!owner && !Modifier.isStatic(rawType.getModifiers()) && rawType.getDeclaringClass() != null) {
      ExceptionUtils.fail("Must specify owner type for ", rawType);
      // throw null stops construction if fail returns, so no half-built instance escapes.
      throw null;
    }
    this.ownerType = owner ? TypeUtils.canonicalize(ownerType) : null;
    this.rawType = TypeUtils.canonicalize(rawType);
    // Cloning means later changes to the caller's varargs array cannot alter this type.
    this.typeArguments = typeArguments.clone();
    int len = this.typeArguments.length;
    for (int i = 0; i < len; ++i) {
      // Each argument must be non-null and not primitive (for example int is rejected) before it
      // is replaced in place by its canonical form.
      Objects.requireNonNull(this.typeArguments[i]);
      TypeUtils.checkNotPrimitive(this.typeArguments[i]);
      this.typeArguments[i] = TypeUtils.canonicalize(this.typeArguments[i]);
    }
  }

  @Override
  public final boolean equals(Object other) {
    return other instanceof ParameterizedType && TypeUtils.equalsParameterized(
      this, (ParameterizedType) other
    );
  }

  @Override
  public final Type[] getActualTypeArguments() {
    // Returns a copy, so callers cannot change the stored arguments.
    return typeArguments.clone();
  }

  @Override
  public final Type getOwnerType() {
    return ownerType;
  }

  @Override
  public final Type getRawType() {
    return rawType;
  }

  @Override
  public final int hashCode() {
    // XOR of the argument, raw and owner hashes; a null owner contributes 0.
    return Arrays.hashCode(typeArguments) ^ rawType.hashCode() ^ 
    (ownerType != null ? ownerType.hashCode() : 0);
  }

  @Override
  public final String toString() {
    final int typeArgCount = typeArguments.length;
    final Type rawType = this.rawType;

    // With no arguments only the raw type is printed, with no angle brackets.
    if (typeArgCount == 0) {
      return TypeUtils.typeToString(rawType);
    }

    // Capacity allows about 30 characters per part; for example, two arguments reserve 90.
    StringBuilder result = new StringBuilder((typeArgCount + 1) * 30);
    result.append(TypeUtils.typeToString(rawType));
    result.append("<").append(TypeUtils.typeToString(typeArguments[0]));

    for (int i = 1; i < typeArgCount; i++) {
      result.append(", ").append(TypeUtils.typeToString(typeArguments[i]));
    }

    return result.append(">").toString();
  }
}
