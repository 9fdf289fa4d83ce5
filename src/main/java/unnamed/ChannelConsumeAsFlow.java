/*
 * Exposes a ReceiveChannel as a flow that may be consumed only once. A capacity of -3 sends items
 * straight from the channel to the collector. Any other capacity goes through ChannelFlow's
 * buffering, which opens the channel through openChannel. The volatile consumed flag is set
 * atomically by whichever of collect or openChannel first touches the channel. A second collection
 * then reaches the error helper.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ChannelConsumeAsFlow extends ChannelFlow {

   /**
    * Lets getAndSet flip the consumed flag without a lock; the field name string must match the
    * declared field exactly, or newUpdater fails when the class loads.
    */
   public static final AtomicIntegerFieldUpdater consumedUpdater;
   // looked up by name through consumedUpdater
   private volatile int consumed$volatile;
   public final ReceiveChannel channel;


   static {
      Class owner = ChannelConsumeAsFlow.class;
      String fieldName = "consumed$volatile";
      consumedUpdater = AtomicIntegerFieldUpdater.newUpdater(owner, fieldName);
   }

   public ChannelConsumeAsFlow(ReceiveChannel channel, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
      super(context, capacity, onBufferOverflow);
      this.channel = channel;
   }

   @Override
   public final Object collect(final FlowCollector collector, Continuation continuation) {
      int capacity = this.capacity;
      // -3 means the channel is consumed directly
      int directMarker = -3;
      if(capacity == directMarker) {
         AtomicIntegerFieldUpdater updater = consumedUpdater;
         int consumedFlag = 1;
         // getAndSet returns the old value, so only the first caller sees 0; a second collect sees
         // 1 and takes the error path.
         int previous = updater.getAndSet(this, consumedFlag);
         if(previous == consumedFlag) {
            ThrowHelper2.throwIllegalStateWithMessage("ReceiveChannel.consumeAsFlow can be collected just once");
            return null;
         }
      }

      CoroutineSuspended result = CoroutineSuspended.COROUTINE_SUSPENDED;
      int count = this.capacity;
      int n = -3;
      if(count == n) {
         Object emitted = ViewModelCreator.emitAllImpl(collector, this.channel, true, continuation);

         // The suspension marker is handed back unchanged so the caller suspends; any finished
         // result is reported as Unit.
         if(emitted == result) {
            return emitted;
         }
      } else {
         // For buffered capacities the once-only check happens later, in openChannel, when
         // ChannelFlow opens the channel.
         Object collected = super.collect(collector, continuation);
         if(collected == result) {
            return collected;
         }
      }

      return Unit.INSTANCE;
   }

   @Override
   public final String describe() {
      Object[] args = new Object[]{this.channel};
      return String.format("channel=%s", args);
   }

   @Override
   public final Object emitAll(FlowCollector2 collector, Continuation continuation) {
      FlowCollectorAdapter adapter = new FlowCollectorAdapter(collector);
      // Wraps the collector in an adapter and emits from the channel directly, whatever the
      // capacity.
      Object emitted = ViewModelCreator.emitAllImpl(adapter, this.channel, true, continuation);
      CoroutineSuspended suspended = CoroutineSuspended.COROUTINE_SUSPENDED;
      return emitted == suspended?emitted:Unit.INSTANCE;
   }

   @Override
   public final ChannelFlow createChildFlow(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
      // The new flow shares the channel but gets its own consumed flag, so only the original
      // flow's flag guards it.
      ChannelConsumeAsFlow flow = new ChannelConsumeAsFlow(this.channel, context, capacity, onBufferOverflow);
      return flow;
   }

   @Override
   public final ReceiveChannel openChannel(CoroutineScope scope) {
      AtomicIntegerFieldUpdater updater = consumedUpdater;
      int consumedFlag = 1;
      int previous = updater.getAndSet(this, consumedFlag);
      if(previous == consumedFlag) {
         ThrowHelper2.throwIllegalStateWithMessage("ReceiveChannel.consumeAsFlow can be collected just once");
         return null;
      } else {
         // With the direct marker the channel itself is returned; otherwise ChannelFlow produces a
         // buffered channel.
         int capacity = this.capacity;
         int directMarker = -3;
         if(capacity == directMarker) {
            return this.channel;
         } else {
            ReceiveChannel produced = super.openChannel(scope);

            return produced;
         }
      }
   }
}
