/*
 * Resumes the owner's suspending execute: it stores the result, sets the top bit of label, and
 * calls execute again with itself as the continuation.
 */
package unnamed;

public final class SuspendWrapper extends ContinuationImpl {
   public Object result;
   public final SuspendingTask owner;
   public int label;

   public SuspendWrapper(SuspendingTask owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(null, this);
   }
}
