/*
 * Resumable wrapper that carries thread-context state across resumptions of a delegate
 * continuation. It adds the interceptor key to the context when it is missing, and saves the
 * context plus captured thread state in a per-thread slot. onStart and resumeDelegate restore that
 * saved state before going on. resumeDelegate switches the delegate's thread context around
 * resumeWith and restores it afterwards, unless a nested scope reports that its slot was already
 * used.
 */
package unnamed;

public final class ThreadLocalCoroutineImpl extends ScopedResumable {
   private volatile boolean threadLocalIsSet;
   public final ThreadLocal threadLocal;

   public ThreadLocalCoroutineImpl(Resumable uCont, ExecutionContext context) {
      // Adds the interceptor key when it is absent, so the context passed up always carries one.
      super(uCont, context.get(InterceptorKeys.key) == null ? context.plus(InterceptorKeys.key) : context);
      this.threadLocal = new ThreadLocal();
      // Unless the delegate context's value for this key is a ContextKey, the current thread state
      // is captured (update then immediate restore) and saved for a later restore.
      if (!(uCont.getContext().get(JsonBodyConverter.KEY) instanceof ContextKey)) {
         Object value = TaskUtils.updateThreadContext(context, null);
         TaskUtils.restoreThreadContext(context, value);
         this.setThreadLocalState(context, value);
      }

   }

   public final void setThreadLocalState(ExecutionContext ctx, Object state) {
      // The flag stays true after the slot is removed, so later calls can tell that a slot was
      // used.
      this.threadLocalIsSet = true;
      this.threadLocal.set(new PairEntry(ctx, state));
   }

   public final void restoreThreadLocal() {
      if (this.threadLocalIsSet) {
         PairEntry entry = (PairEntry) this.threadLocal.get();
         if (entry != null) {
            TaskUtils.restoreThreadContext((ExecutionContext) entry.first, entry.second);
         }

         // The slot is removed after restoring, so the same state is not restored twice on this
         // thread.
         this.threadLocal.remove();
      }

   }

   public final boolean clearThreadLocal() {
      // False only when state was set but this thread's slot is already empty, for example after
      // restoreThreadLocal ran; otherwise the caller must restore.
      boolean empty = this.threadLocalIsSet && this.threadLocal.get() == null;
      this.threadLocal.remove();
      return !empty;
   }

   @Override
   public final void onStart() {
      this.restoreThreadLocal();
   }

   @Override
   public final void resumeDelegate(Object result) {
      this.restoreThreadLocal();
      Object state = ArrayUtils2.unwrap(result);
      Resumable delegate = this.delegate;
      ExecutionContext context = delegate.getContext();
      Object oldValue = TaskUtils.updateThreadContext(context, null);
      // When thread elements were installed, enterScope may return a wrapper whose slot decides
      // below whether the context is restored.
      ThreadLocalCoroutineImpl potentiallyChanged = oldValue != TaskUtils.NO_THREAD_ELEMENTS ? AccessibilityUtils.enterScope(delegate, context, oldValue) : null;

      try {
         delegate.resumeWith(state);
      } finally {
         // Restores in finally so the thread context comes back even if resumeWith throws, but
         // skips it when the wrapper's slot was already consumed.
         if (potentiallyChanged == null || potentiallyChanged.clearThreadLocal()) {
            TaskUtils.restoreThreadContext(context, oldValue);
         }

      }

   }
}
