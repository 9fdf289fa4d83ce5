/*
 * Continuation that, on invokeSuspend, stores the result, flags label and re-enters
 * stateMachine.run with itself.
 */
package unnamed;

public final class SuspendContinuation3 extends BaseContinuation {
   public int label;
   public Object result;
   public SessionHolder frame;
   public TaskScope scope;
   public final ContinuationStateMachine stateMachine;

   public SuspendContinuation3(ContinuationStateMachine stateMachine, BaseContinuation completion) {
      super(completion);
      this.stateMachine = stateMachine;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR with Integer.MIN_VALUE sets the sign bit and keeps the low bits: label 2 becomes
      // 0x80000002.
      this.label |= Integer.MIN_VALUE;
      return this.stateMachine.run(this);
   }
}
