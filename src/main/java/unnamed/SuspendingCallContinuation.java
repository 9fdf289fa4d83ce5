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
      Object outcome = delegate.execute(null, this);

      // Reports what delegate.execute returns: its result, or COROUTINE_SUSPENDED when it suspends again.
      return outcome;
   }

   public SuspendingCallContinuation(MultiTypeHolder delegate, d50 $fun) {
      super($fun);
      this.delegate = delegate;
   }
}
