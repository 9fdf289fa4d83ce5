/*
 * Forwards start calls to whatever launcher the shared atomic reference holds at call time, and
 * fails with an illegal-state error while the reference is still empty.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingOperation extends ResultLauncher {
   public final AtomicReference delegateRef;

   public DelegatingOperation(AtomicReference delegateRef) {
      this.delegateRef = delegateRef;
   }

   @Override
   public final void start(Object input, DispatchAdapter options) {
      // The reference is read on each call, so a delegate set later is picked up.
      ResultLauncher delegate = (ResultLauncher) this.delegateRef.get();
      if (delegate != null) {
         delegate.start(input, options);
      } else {
         ThrowHelper2.throwIllegalStateWithMessage("Operation cannot be started before fragment is in created state");
      }
   }
}
