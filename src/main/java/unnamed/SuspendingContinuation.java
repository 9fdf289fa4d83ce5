package unnamed;

/**
 * Continuation bound to a SuspendingOwner, carrying label, result and counter; resuming it hands
 * control back to the owner's continueSuspend.
 */
public final class SuspendingContinuation extends ContinuationImpl {

    public final SuspendingOwner owner;

    public int label;
    public Object result;
    public int counter;

    public SuspendingContinuation(SuspendingOwner instance, ContinuationImpl continuation) {
        super(continuation);
        this.owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saves the resumed value and sets the sign bit of label while keeping its lower bits,
        // then re-enters continueSuspend with this continuation so the owner can read both.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.continueSuspend(null, null, this);
    }
}
