/*
 * A job child that, when cancelled, resumes the stored continuation with getValue(). cancelChild
 * passes its cause to cancel on that same value, and isReady always reports true.
 */
package unnamed;

public final class ChannelCancellable extends ErrorSubscriber implements CoroutineJob {
   public final CancellableContinuation continuation;

   public ChannelCancellable(CancellableContinuation continuation) {
      this.continuation = continuation;
   }

   @Override
   public final boolean cancelChild(Throwable cause) {
      return this.getValue().cancel(cause);
   }

   @Override
   public final boolean isReady() {
      return true;
   }

   @Override
   public final void onCancelled(Throwable cause) {
      this.continuation.resume(this.getValue());
   }
}
