/*
 * Describes one reflective call, its class, target, Method and arguments, and formats it as text
 * for messages.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MethodInvocation {

    public final Class type;
    public final Object target;
    public final Method method;
    public final List parameters;

    public MethodInvocation(Class<?> typeLookup, Object resolveCachedResult, Method cachedResult, ArrayList args) {
        this.type = typeLookup;
        this.target = resolveCachedResult;
        this.method = cachedResult;
        // unmodifiableList gives a read-only view, so later changes to args still show through it.
        this.parameters = Collections.unmodifiableList((List<?>) args);
    }

    @Override
    public final String toString() {
        Object[] modifiers = new Object[3];
        modifiers[0] = this.type.getName();
        modifiers[1] = this.method.getName();
        modifiers[2] = this.parameters;
        // For type app.Foo, method load and arguments [1, a], this gives "app.Foo.load() [1, a]",
        // using the list's own text form.
        return String.format("%s.%s() %s", modifiers);
    }
}
