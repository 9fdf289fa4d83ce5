/*
 * Continuation frame for APIRequest.run: it stores the resumed result, sets the sign bit of label
 * and calls run again with this frame.
 */
package unnamed;

public final class ContinuationImpl2 extends ContinuationImpl {
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return APIRequest.run(null, null, this);
   }

   public ContinuationImpl2(Continuation continuation) {
      super(continuation);
   }
}
