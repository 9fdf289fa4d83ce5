/*
 * Pairs a qualifier class with a qualified class so the pair can serve as a hash key. Equality and
 * hash combine both classes, and `of` fills the qualifier slot with NoQualifier, so any two
 * unqualified keys built from the same class compare equal.
 */
package unnamed;

public final class ClassPairKey {

    public final Class type;
    public final Class qualifiedClass;

    public ClassPairKey(Class cls, Class cls2) {
        this.type = cls;
        this.qualifiedClass = cls2;
    }

    public static ClassPairKey of(Class cls) {
        return new ClassPairKey(NoQualifier.class, cls);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ClassPairKey.class == obj.getClass()) {
            ClassPairKey other = (ClassPairKey) obj;
            if (qualifiedClass.equals(other.qualifiedClass)) {
                return type.equals(other.type);
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        // An unqualified key prints as the bare class name; a qualified one prints as "@" plus the
        // qualifier name, a space, then the class name.
        if (this.type == NoQualifier.class) {
            return this.qualifiedClass.getName();
        }
        return "@" + this.type.getName() + " " + this.qualifiedClass.getName();
    }

    @Override
    public final int hashCode() {
        // Mixes both hashes so that swapping the two classes usually changes the hash; equal keys
        // give equal hashes, as equals requires.
        return (31 * qualifiedClass.hashCode()) + type.hashCode();
    }
}
