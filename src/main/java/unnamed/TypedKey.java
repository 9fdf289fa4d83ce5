/*
 * Named, typed key with a validated ASCII identifier and a 64-bit mask derived from its identity
 * hash. It writes values to a ValueWriter under its name.
 */
package unnamed;

import java.util.Iterator;

public class TypedKey<T> {
    public final Class<T> type;
    public final String name;
    public final boolean nullable;
    public final boolean required;
    public final long mask;

    public TypedKey(String name, Class<T> type, boolean nullable, boolean required) {
        // The name must start with an ASCII letter and continue with letters, digits or
        // underscores. An empty name makes charAt(0) throw StringIndexOutOfBoundsException, and
        // the throw null statements mean the constructor never completes for an invalid name.
        char first = name.charAt(0);
        if (!((first >= 'a' && first <= 'z') ||  (first >= 'A' && first <= 'Z'))) {
            ErrorLog.fail("identifier must start with an ASCII letter: " + name);
            throw null;
        }
        for (int i = 1; i < name.length(); i++) {
            char ch = name.charAt(i);
            if (!((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9') || ch == '_')) {
                ErrorLog.fail("identifier must contain only ASCII letters, digits or underscore: " + name);
                throw null;
            }
        }

        this.name = name;
        this.type = type;
        this.nullable = nullable;
        this.required = required;

        // Five 6-bit slices of the identity hash each set one bit, so the mask has one to five
        // bits set. For a hash of 65: slice 1, then 1, then three zeros give bits 1 and 0, a mask
        // of 3.
        int hash = System.identityHashCode(this);
        long mask = 0;
        for (int i = 0; i < 5; ++i) {
            mask |= 1L << (hash & 0x3f);
            hash >>>= 6;
        }
        this.mask = mask;
    }

    /**
     * Each element goes through write, so a subclass overriding write changes writeAll as well.
     */
    public void writeAll(Iterator objects, ValueWriter writer) {
        while (objects.hasNext()) {
            Object object = objects.next();
            write(object, writer);
        }
    }

    public void write(Object object, ValueWriter writer) {
        writer.writeValue(this.name, object);
    }

    @Override
    public final String toString() {
        return getClass().getName() + "/" + name + "[" + type.getName() + "]";
    }
}
