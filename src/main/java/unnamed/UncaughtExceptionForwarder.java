/*
 * Passes an uncaught exception to the thread pre-handler, only on API levels 26 and 27, by getting
 * that handler through a reflective call on Thread. The Method lookup runs once and its result is
 * cached in a volatile field.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class UncaughtExceptionForwarder extends AbstractContextElement implements ContextHolder {
  /**
   * Holds this object until the lookup has run, then the Method or null, so a lookup that failed
   * is not retried.
   */
  private volatile Object preHandler;
  
  public final void forwardUncaughtException(Throwable exception) throws IllegalAccessException, InvocationTargetException {
    if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
      Object object = this.preHandler;
      Thread.UncaughtExceptionHandler handler = null;
      Method method;
      if (object != this) {
        method = (Method) object;
      } else {
        // Look up the hidden pre-handler getter once and cache the result
        try {
          method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", (Class[]) null);
          // The getter is invoked with a null receiver below, so only a method that is both public
          // and static is kept.
          if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers()))
            method = null; 
        } catch (Throwable lookupError) {
          method = null;
        } 
        this.preHandler = method;
      } 
      if (method != null) {
        object = method.invoke(null, (Object[]) null);
      } else {
        object = null;
      } 
      // A null result, or one that is not a handler, means the exception is not forwarded.
      if (object instanceof Thread.UncaughtExceptionHandler) {
        handler = (Thread.UncaughtExceptionHandler) object;
      } 
      if (handler != null)
        handler.uncaughtException(Thread.currentThread(), exception); 
    } 
  }
  
  public UncaughtExceptionForwarder() {
    super(MultiAdapter.Key);
    this.preHandler = this;
  }
}
