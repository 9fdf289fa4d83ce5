/*
 * Continuation that stores the resumed result, sets the top bit of label while keeping its lower
 * bits, and passes itself back to owner.resumeWith with two null arguments.
 */
package unnamed;

public final class SuspendContinuation7 extends ContinuationImpl {
   public String key;
   public SuspendState state;
   public Object result;
   public int label;
   public final SuspendOwner owner;

   public SuspendContinuation7(SuspendOwner owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.resumeWith(null, null, this);
   }
}
