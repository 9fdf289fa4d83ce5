/*
 * Continuation for the owner's fetch call: its fields hold values kept across suspension, and
 * resuming hands control straight back to fetch.
 */
package unnamed;

public final class FetchContinuation extends ContinuationImpl {
    public int pendingCount;
    public String pendingKey;
    public int state;
    public Object result;
    public String[] pendingArgs;
    public int pendingIndex;
    public int pendingLength;
    public StateHolder pendingValue;
    public final StateMachineOwner owner;

    public FetchContinuation(StateMachineOwner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set in state before fetch is re-entered with this continuation.
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetch(null, 0, this);
    }
}
