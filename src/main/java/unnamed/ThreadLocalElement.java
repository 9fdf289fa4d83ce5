/*
 * Coroutine context element that carries a value for a ThreadLocal, keyed by a ThreadLocalKey
 * built from that ThreadLocal. It acts as a single-element context: lookups and removal match only
 * its own key, folding applies the operation once, and plus is delegated to ContextHelpers.
 */
package unnamed;

public final class ThreadLocalElement implements ContextHolder {
   public final Object value;
   public final ThreadLocal threadLocal;
   public final ThreadLocalKey key;

   public ThreadLocalElement(Object value, ThreadLocal threadLocal) {
      super();
      this.value = value;
      this.threadLocal = threadLocal;
      // The key wraps the ThreadLocal, so two elements for the same ThreadLocal share a key as far
      // as ThreadLocalKey.equals decides.
      this.key = new ThreadLocalKey(this.threadLocal);
   }

   @Override
   public final ContextKey getKey() {
      return this.key;
   }

   @Override
   public final CoroutineContext minusKey(ContextKey key) {
      // Removing its own key leaves the empty context; any other key leaves this element
      // unchanged.
      return this.key.equals(key) ? (CoroutineContext)EmptyContext.INSTANCE : (CoroutineContext)this;
   }

   @Override
   public final Object fold(Object initial, BinaryFunction operation) {
      // As the only element, it is passed to operation exactly once.
      return operation.invoke(initial, this);
   }

   @Override
   public final ContextHolder get(ContextKey key) {
      if (this.key.equals(key)) {
         return this;
      }
      return null;
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      return ContextHelpers.plus(this, context);
   }

   @Override
   public final String toString() {
      return "ThreadLocal(value=" + this.value + ", threadLocal = " + this.threadLocal + ")";
   }
}
