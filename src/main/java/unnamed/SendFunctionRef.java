/*
 * Adapts one of two targets to a flow collector, selected by id. With id 0 it sends each
 * ContentItem to the target SendChannel's channel, and the call may suspend. With any other id it
 * stores each StateValue into an AtomicReference. asFunction describes the wrapped call as a
 * function reference, and equals and hashCode compare those references rather than id or target
 * directly, so two instances are equal when their references are.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SendFunctionRef implements FlowCollector, FunctionBase {
   public final int id;
   public final Object target;

   public SendFunctionRef(Object target, int id) {
      this.id = id;
      this.target = target;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      int id = this.id;
      Object unit = Unit.INSTANCE;
      Object target = this.target;
      switch (id) {
         case 0: {
            ContentItem item = (ContentItem) value;
            // If the send suspends, the suspension marker is passed back up so the caller suspends
            // too; otherwise emit completes with Unit.
            Object sent = ((SendChannel) target).channel.send(continuation, item);
            return sent == CoroutineSuspend.COROUTINE_SUSPENDED ? sent : unit;
         }
         default: {
            StateValue state = (StateValue) value;
            ((AtomicReference) target).set(state);
            return unit;
         }
      }
   }

   @Override
   public final Marker asFunction() {
      switch (this.id) {
         case 0:
            return new SuspendFunctionReference(2, (SendChannel)this.target, SendChannel.class, "send", "send(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
         default:
            return new FunctionReferenceImpl(2, (AtomicReference)this.target, AtomicReference.class, "set", "set(Ljava/lang/Object;)V", 4);
      }
   }

   @Override
   public final boolean equals(Object other) {
      int id = this.id;
      boolean result = false;
      switch (id) {
         case 0:
            // Both branches compare function references built by asFunction, so equality depends
            // on the reference's own equals.
            return other instanceof FlowCollector && other instanceof FunctionBase ? this.asFunction().equals(((FunctionBase)other).asFunction()) : result;
         default:
            return other instanceof FlowCollector && other instanceof FunctionBase ? this.asFunction().equals(((FunctionBase)other).asFunction()) : result;
      }
   }

   @Override
   public final int hashCode() {
      switch (this.id) {
         case 0:
            return this.asFunction().hashCode();
         default:
            return this.asFunction().hashCode();
      }
   }
}
