package unnamed;

/**
 * Continuation that tracks the result of a suspending call on the delegate.
 */
public final class SuspendingCallContinuation extends d50 {
   public final MultiTypeHolder delegate;

   /**
    * Result and status of suspended call.
    */
   public Object result;
   public int stateFlags;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The high bit tells delegate.execute that this is a resumed call carrying a result.
      stateFlags |= 0x80000000;
      delegate.execute(null, this);

      // Always reports suspension; the result reaches the caller through delegate.execute.
      return h60.COROUTINE_SUSPENDED;
   }

   public SuspendingCallContinuation(MultiTypeHolder delegate, d50 $fun) {
      super($fun);
      this.delegate = delegate;
   }
}
