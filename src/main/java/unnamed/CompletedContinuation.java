/*
 * Immutable record of a resumed continuation's result together with its cancellation handler,
 * cancellation callback, idempotency token and cancellation cause. It has value semantics: copy
 * derives a new record with selected fields replaced, and equals, hashCode and toString cover all
 * five fields.
 */
package unnamed;

public final class CompletedContinuation {
   public final Object result;
   public final CancelHandler cancelHandler;
   public final SuspendFunction3 onCancellation;
   public final Object idempotentResume;
   public final Throwable cancelCause;

   // Bits 2 and 16 of mask keep the source's cancelHandler and cancelCause instead of the given ones.
   public static CompletedContinuation copy(CompletedContinuation source, CancelHandler cancelHandler, Throwable cancelCause, int mask) {
      // The result, onCancellation and idempotentResume fields always come from source; only the
      // handler and cause can be replaced. For example, mask 2 with a new cause gives source's
      // handler and the new cause.
      Object result = source.result;
      CancelHandler handler = (mask & 2) != 0 ? source.cancelHandler : cancelHandler;
      SuspendFunction3 onCancellation = source.onCancellation;
      Object idempotentResume = source.idempotentResume;
      Throwable cause = (mask & 16) != 0 ? source.cancelCause : cancelCause;
      return new CompletedContinuation(result, handler, onCancellation, idempotentResume, cause);
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof CompletedContinuation)) {
         return false;
      } else {
         CompletedContinuation other = (CompletedContinuation)obj;
         // Fields are checked in declaration order, and the first one that differs makes the
         // method return false.
         if (!TaskUtils.equalsNullable(this.result, other.result)) {
            return false;
         } else if (!TaskUtils.equalsNullable(this.cancelHandler, other.cancelHandler)) {
            return false;
         } else if (!TaskUtils.equalsNullable(this.onCancellation, other.onCancellation)) {
            return false;
         } else if (!TaskUtils.equalsNullable(this.idempotentResume, other.idempotentResume)) {
            return false;
         } else {
            return TaskUtils.equalsNullable(this.cancelCause, other.cancelCause);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Standard 31-based combination with null counted as 0; a record whose five fields are all
      // null hashes to 0.
      int result = this.result == null ? 0 : this.result.hashCode();
      result = (result * 31 + (this.cancelHandler == null ? 0 : this.cancelHandler.hashCode())) * 31;
      result = (result + (this.onCancellation == null ? 0 : this.onCancellation.hashCode())) * 31;
      result = (result + (this.idempotentResume == null ? 0 : this.idempotentResume.hashCode())) * 31;
      return result + (this.cancelCause == null ? 0 : this.cancelCause.hashCode());
   }

   @Override
   public final String toString() {
      return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ")";
   }

   public CompletedContinuation(Object result, CancelHandler cancelHandler, SuspendFunction3 onCancellation, Object idempotentResume, Throwable cancelCause) {
      super();
      this.result = result;
      this.cancelHandler = cancelHandler;
      this.onCancellation = onCancellation;
      this.idempotentResume = idempotentResume;
      this.cancelCause = cancelCause;
   }

   // Bits 2, 4 and 16 of mask drop the given cancelHandler, onCancellation and cancelCause.
   public CompletedContinuation(Object result, CancelHandler cancelHandler, SuspendFunction3 onCancellation, Throwable cancelCause, int mask) {
      // idempotentResume is always null in this form, whatever the mask.
      this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, null, (mask & 16) != 0 ? null : cancelCause);
   }
}
