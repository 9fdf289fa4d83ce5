/*
 * Script value for undefined: it prints as "undefined", is false and converts to NaN. All
 * instances are equal, calling any method on it throws, and copy returns the shared
 * JsValue.UNDEFINED.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class UndefinedValue implements JsValue {
  @Override
  public final String toStringValue() {
    return "undefined";
  }

  @Override
  public final Boolean toBoolean() {
    return Boolean.FALSE;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    return obj instanceof UndefinedValue;
  }

  @Override
  public final Double toNumber() {
    return Double.NaN;
  }

  @Override
  public final JsValue callMethod(String str, FragmentStore codeGenerationContext, ArrayList arrayList) {
    throw new IllegalStateException("Undefined has no function ".concat(str));
  }

  @Override
  public final JsValue copy() {
    return JsValue.UNDEFINED;
  }

  @Override
  public final Iterator propertyIterator() {
    // Returns null rather than an empty iterator, so callers must check before iterating.
    return null;
  }
}
