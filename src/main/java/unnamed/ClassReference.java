/*
 * Wraps a Java Class and answers Kotlin-style questions about it: qualified and simple names,
 * instance checks, equality and hashing. Names come from AnimResolver's lookup when it has an
 * entry, and from the Class's own names when it has none. Array classes are named by their
 * component type. The static block fills indexByClass at class load, mapping Function0 through
 * Function22 to 0 through 22, and isInstance2 uses that table to test those types by arity.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public final class ClassReference implements KotlinClass, JavaClassProvider {
    public static final Map indexByClass;
    public final Class type;

    /**
     * Calling getClass on the argument makes a null class fail here with a NullPointerException
     * rather than later.
     */
    public ClassReference(Class jClass) {
        jClass.getClass();
        type = jClass;
    }

    @Override // unnamed.JavaClassProvider
    public final Class getJavaClass() {
        return type;
    }

    public final String getQualifiedName() {
        Class cls = type;
        cls.getClass();
        // Anonymous and local classes have no qualified name, so null is returned for them.
        if (cls.isAnonymousClass() || cls.isLocalClass()) {
            return null;
        }
        // A primitive component that the lookup maps gets "Array" appended to the mapped name,
        // while any other array, such as String[], becomes "kotlin.Array".
        if (cls.isArray()) {
            Class componentType = cls.getComponentType();
            String primitiveName = componentType.isPrimitive() ? AnimResolver.kotlinQualifiedName(componentType.getName()) : null;
            return primitiveName == null ? "kotlin.Array" : primitiveName.concat("Array");
        }
        // A null lookup result means no Kotlin mapping, so the Java canonical name is used.
        String qualifiedName = AnimResolver.kotlinQualifiedName(cls.getName());
        return qualifiedName == null ? cls.getCanonicalName() : qualifiedName;
    }

    public final String getSimpleName() {
        Class cls = type;
        cls.getClass();
        if (cls.isAnonymousClass()) {
            return null;
        }
        // A local class's name is cut after the enclosing method's or constructor's name plus '$',
        // with the whole name as fallback; with neither enclosing member, the text after the first
        // '$' is kept, and an index of -1 returns the name unchanged.
        if (cls.isLocalClass()) {
            String simpleName = cls.getSimpleName();
            Method enclosingMethod = cls.getEnclosingMethod();
            if (enclosingMethod != null) {
                return StringUtils.substringAfter(simpleName, enclosingMethod.getName() + '$', simpleName);
            }
            Constructor enclosingConstructor = cls.getEnclosingConstructor();
            if (enclosingConstructor != null) {
                return StringUtils.substringAfter(simpleName, enclosingConstructor.getName() + '$', simpleName);
            }
            int separatorIndex = StringUtils.indexOf(simpleName, '$', 0, 6);
            if (separatorIndex == -1) {
                return simpleName;
            }
            return simpleName.substring(separatorIndex + 1, simpleName.length());
        } else {
            boolean isArray = cls.isArray();
            String str = "Array";
            if (isArray) {
                Class componentType = cls.getComponentType();
                String primitiveName = componentType.isPrimitive() ? AnimResolver.kotlinSimpleName(componentType.getName()) : null;
                if (primitiveName != null) {
                    str = primitiveName.concat(str);
                }
                return str;
            }
            String kotlinName = AnimResolver.kotlinSimpleName(cls.getName());
            return kotlinName == null ? cls.getSimpleName() : kotlinName;
        }
    }

    /**
     * A type found in indexByClass is tested by arity: Function2.class looks up 2, which goes to
     * BindingAdapters.isFunctionWithArity with the object.
     */
    public final boolean isInstance2(Object obj) {
        Class kClass = type;
        kClass.getClass();
        Map map = indexByClass;
        map.getClass();
        Integer num = (Integer) map.get(kClass);
        if (num != null) {
            return BindingAdapters.isFunctionWithArity(num.intValue(), obj);
        }
        // Class.isInstance is false for every object when the class is primitive, so a primitive
        // type is first turned into its object type before the check.
        return (kClass.isPrimitive() ? DbExecutor.javaObjectType(ClassKeyFactory.kotlinClass(kClass)) : kClass).isInstance(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hashCode both rest on DbExecutor.javaObjectType, so equal references hash
        // alike.
        return (obj instanceof ClassReference) && DbExecutor.javaObjectType(this).equals(DbExecutor.javaObjectType((KotlinClass) obj));
    }

    @Override
    public final int hashCode() {
        return DbExecutor.javaObjectType(this).hashCode();
    }

    @Override
    public final String toString() {
        return type.toString() + " (Kotlin reflection is not available)";
    }

    static {
        // Each function class is mapped to its position in this list.
        Iterable functionClasses = RingBufferOps.listOf(new Class[]{Function0.class, Function1.class, Function2.class,
                Function3.class, Function4.class, Function5.class, Function6.class, Function7.class, Function8.class,
                Function9.class, Function10.class, Function11.class, Function12.class, Function13.class,
                Function14.class, Function15.class, Function16.class, Function17.class, Function18.class,
                Function19.class, Function20.class, Function21.class, Function22.class});
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(functionClasses, 10));
        int i = 0;
        for (Object obj : functionClasses) {
            int i2 = i + 1;
            if (i < 0) {
                RingBufferOps.throwIndexOverflow();
                throw null;
            }
            // Each entry pairs the class with its zero-based position, which equals the N in
            // FunctionN.
            arrayList.add(new PairEntry((Class) obj, Integer.valueOf(i)));
            i = i2;
        }
        indexByClass = CollectionMapsKt.toMap(arrayList);
    }
}
