/*
 * Adapts a set of reflective field updaters to the compare-and-set and lazy-write hooks that
 * ResultUtils declares for futures, waiter nodes and listeners. The five updaters are injected
 * once through the constructor and never reassigned, so each hook always targets the same field.
 * The three CAS hooks delegate to AppHelpers.compareAndSetRetry, and the two lazy setters call
 * lazySet directly, which gives an ordered write without a full fence.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaters extends ResultUtils {
   public final AtomicReferenceFieldUpdater nextUpdater;
   public final AtomicReferenceFieldUpdater tailUpdater;
   public final AtomicReferenceFieldUpdater stateUpdater;
   public final AtomicReferenceFieldUpdater firstUpdater;
   public final AtomicReferenceFieldUpdater valueUpdater;

   @Override
   public final void setNextLazy(WaiterNode node, WaiterNode next) {
      this.tailUpdater.lazySet(node, next);
   }

   @Override
   public final void setThreadLazy(WaiterNode node, Thread thread) {
      this.nextUpdater.lazySet(node, thread);
   }

   @Override
   public final boolean casValue(AbstractFuture future, Object expect, Object update) {
      return AppHelpers.compareAndSetRetry(this.valueUpdater, future, expect, update);
   }

   @Override
   public final boolean casState(AbstractFuture future, WaiterNode expect, WaiterNode update) {
      return AppHelpers.compareAndSetRetry(this.stateUpdater, future, expect, update);
   }

   @Override
   public final boolean casFirst(AbstractFuture future, Listener expect, Listener update) {
      return AppHelpers.compareAndSetRetry(this.firstUpdater, future, expect, update);
   }

   public AtomicUpdaters(AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater tailUpdater, AtomicReferenceFieldUpdater stateUpdater, AtomicReferenceFieldUpdater firstUpdater, AtomicReferenceFieldUpdater valueUpdater) {
      this.nextUpdater = nextUpdater;
      this.tailUpdater = tailUpdater;
      this.stateUpdater = stateUpdater;
      this.firstUpdater = firstUpdater;
      this.valueUpdater = valueUpdater;
   }
}
