/*
 * Creates objects by invoking a stored static method with the requested class and a stored
 * constructor id, after checking that the class can be instantiated.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodInstantiator extends InstanceCreator {

    public final Method method;
    public final int constructorId;

    @Override
    public final Object newInstance(final Class clazz) throws IllegalAccessException, InvocationTargetException {
        // A null result means the class passed the check; any other string is the reason, which
        // goes into the message passed to ErrorLog.fail, and null is returned if that call
        // returns.
        final String checkInstantiable = MultiAdapter.checkInstantiable(clazz);
        if (checkInstantiable == null) {
            return this.method.invoke(null, clazz, this.constructorId);
        }
        ErrorLog.fail("UnsafeAllocator is used for non-instantiable type: ".concat(checkInstantiable));
        return null;
    }

    public MethodInstantiator(final Method method, final int constructorId) {
        this.method = method;
        this.constructorId = constructorId;
    }
}
