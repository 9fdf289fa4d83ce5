/*
 * Wraps a single boolean as a script value: it prints as "true" or "false", converts to 1.0 or
 * 0.0, exposes no keys (getKeys returns null) and answers only the toString method call, while
 * equality and hashing depend on the boolean alone.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class BooleanValue implements JsValue {

    public final boolean value;

    public BooleanValue(Boolean value) {
        // A null Boolean is stored as false, so a BooleanValue never carries a missing state.
        this.value = value == null ? false : value.booleanValue();
    }

    @Override
    public final Boolean getPrimitive() {
        return Boolean.valueOf(value);
    }

    @Override
    public final String getString() {
        return Boolean.toString(value);
    }

    @Override
    public final Double getNumber() {
        return value == true ? (Double) 1.0 : (Double) 0.0;
    }

    @Override
    public final Iterator getKeys() {
        return null;
    }

    @Override
    public final int hashCode() {
        return getPrimitive().hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof BooleanValue))
            return false;
        BooleanValue booleanValue = (BooleanValue) obj;
        return value == booleanValue.value;
    }

    @Override
    public final JsValue callMethod(String name, final FragmentStore scope, ArrayList args) {
        if ("toString".equals(name)) {
            return new JsString(Boolean.toString(value));
        }

        // Any other method name throws; for example, calling foo on a true value gives the message
        // "true.foo is not a function."
        throw new IllegalArgumentException(Boolean.toString(value) + "." + name + " is not a function.");
    }

    @Override
    public final JsValue copyValue() {
        return new BooleanValue(value);
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
