package unnamed;

/**
 * Node of a singly linked list of waiting threads.
 */
public final class Waiter {
    public static final Waiter EMPTY = new Waiter(0);

    // Creates a node without recording a thread, as used for EMPTY.
    public Waiter(int unused) {
    }

    // Next waiter in the list.
    public volatile Waiter next;

    /**
     * Records the calling thread through BaseFuture.ATOMIC_HELPER. EMPTY is built with the int
     * constructor instead.
     */
    public Waiter() {
        Thread thread = Thread.currentThread();
        BaseFuture.ATOMIC_HELPER.putThread(this, thread);
    }

    // Thread that created this waiter; not recorded for EMPTY.
    public volatile Thread owner;
}
