package unnamed;

/**
 * Continuation frame for a suspending body, with fields for its saved locals.
 */
public final class SuspendRestartState extends ContinuationImpl {
   public Object result;
   public int savedCount;
   public FlowCollector collector;
   public int savedIndex;
   public int savedStep;
   public final SuspendBlock body;
   public int label;

   public SuspendRestartState(SuspendBlock body, Continuation completion) {
      super(completion);
      this.body = body;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label before re-entering body with this frame; the stored result is
      // what body sees on resume.
      this.label |= Integer.MIN_VALUE;
      return body.invoke(null, this);
   }
}
