/*
 * Builds a Typeface by reflectively calling Typeface's declared static
 * createFromFamiliesWithDefault with a one-element array that holds the given family object.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceCreator extends TypefaceCreatorBase {

    @Override
    public final Typeface createTypeface(final Object o) {
        // Argument order is the family array, the fallback name "sans-serif", then -1 for both
        // integer parameters.
        Object[] args = new Object[4];
        Integer defaultValue = -1;
        try {
            Object families = args[0] = Array.newInstance(this.paramType, 1);
            args[1] = "sans-serif";
            args[2] = defaultValue;
            args[3] = defaultValue;
            Array.set(families, 0, o);
            return (Typeface) this.createMethod.invoke(null, args);
        }
        catch (IllegalAccessException | InvocationTargetException ex) {
            // Reflection failures go to ExceptionUtils.r, and null is returned if that call
            // returns.
            ExceptionUtils.r(ex);
            return null;
        }
    }
    
    @Override
    public final Method findCreateMethod(final Class componentType) throws NoSuchMethodException {
        // The array parameter type comes from a throwaway one-element array of componentType, so
        // the lookup matches that array class exactly; setAccessible lets the call go through even
        // if the method is not public.
        final Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance(componentType, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE);
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
