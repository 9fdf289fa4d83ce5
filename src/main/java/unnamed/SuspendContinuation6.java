package unnamed;

/**
 * A ContinuationImpl subclass used to continue suspended coroutine execution.
 */
public final class SuspendContinuation6 extends ContinuationImpl {
    /** Reference to the owner managing the suspended continuation. */
    public final ContinuationOwner owner;

    /** Owner reference kept by the state machine. */
    public ContinuationOwner state;

    /** Flags associated with the result of the continuation. */
    public int resultFlags;

    /** The result object for continuation resumption. */
    public Object result;

    /** Index used internally for coroutine state machine tracking. */
    public int index;

    /**
     * Constructs a new SuspendContinuation with the given owner and completion.
     */
    public SuspendContinuation6(ContinuationOwner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Resumes the continuation with the given result object.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Result is stored first so owner.execute can read it back from this continuation.
        this.result = result;
        // Sets only the sign bit and keeps the other bits of resultFlags, marking this entry as a
        // resumption.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
