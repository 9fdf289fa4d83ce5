/*
 * Frees one RingBuffer slot on release, but only while that slot still holds this task and its
 * index has not fallen behind the head, checked and written under the owner's lock.
 */
package unnamed;

public final class SlotReleaseTask implements Releasable {

    public final RingBuffer owner;

    public final long index;

    public final Object item;

    public final Completion completion;

    public SlotReleaseTask(RingBuffer owner, long index, Object item, Completion completion) {
        this.owner = owner;
        this.index = index;
        this.item = item;
        this.completion = completion;
    }

    @Override
    public final void release() {
        final RingBuffer owner = this.owner;
        synchronized (owner) {
            if (index >= owner.headIndex()) {
                final Object[] buffer = owner.buffer;
                // Maps the absolute index to an array position; index & (length - 1) equals index
                // mod length only when length is a power of two.
                final long mask = index & (buffer.length - 1);
                if (buffer[(int) mask] == this) { // is active slot?

                    RingBufferOps.setAt(buffer, index, RingBufferOps.EMPTY_SLOT);
                    owner.cleanupTail();
                }
            }
        }
    }
}
