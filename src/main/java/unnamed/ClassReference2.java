/*
 * Wraps a Java Class for gy, with equality and hash code taken from the wrapped class, so two
 * wrappers of one class are equal.
 */
package unnamed;

public final class ClassReference2 implements gy {
    public final Class javaClass;

    public ClassReference2(Class cls) {
        this.javaClass = cls;
    }

    @Override
    public final Class getJavaClass() {
        return this.javaClass;
    }

    public final boolean equals(Object obj) {
        // The double negation is true only when obj is a ClassReference2 wrapping an equal class.
        if (!(!(obj instanceof ClassReference2) || !this.javaClass.equals(((ClassReference2) obj).javaClass))) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.javaClass.hashCode();
    }

    public final String toString() {
        return this.javaClass.toString() + " (Kotlin reflection is not available)";
    }
}
