/*
 * Continuation holding the state of a suspended owner.process call: label, last result, producer
 * and indices, resumed by re-entering process.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public Producer producer;
   public int[] indices;
   public final StateMachineOwner owner;

   public ResumableContinuation(StateMachineOwner owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label, keeping its lower bits, before process runs with this
      // continuation.
      this.label |= Integer.MIN_VALUE;
      return this.owner.process(null, null, null, this);
   }
}
