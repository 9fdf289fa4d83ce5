/*
 * Keeps the latest EventConsumer and offers each non-null one to a ring buffer created in
 * DROP_OLDEST overflow mode.
 */
package unnamed;

public final class EventChannel {
    public final RingBuffer events = RingBufferOps.create(1, 0, OverflowMode.DROP_OLDEST);
    public EventConsumer consumer = null;

    public final void setConsumer(EventConsumer value) {
        this.consumer = value;
        // Null clears the field but is not offered to the buffer.
        if (value != null) {
            this.events.offer(value);
        }
    }
}
